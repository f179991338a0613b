// Stand-in for the host's EntityPlayerMP (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer mcServer;
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(MinecraftServer server, World world, String username) {
        super(world, username);
        this.mcServer = server;
    }

    /** Moves the player into that dimension's world. */
    @Override
    public void func_71027_c(int dimension) {
        field_70170_p.field_72996_f.remove(this);
        // Coordinates are kept; the game places the player by teleporter.
        field_70170_p = mcServer.worldServerForDimension(dimension);
        field_70170_p.field_72996_f.add(this);
        super.func_71027_c(dimension);
    }

    /** Chat the player receives is shown as its plain text. */
    @Override
    public void func_145747_a(IChatComponent message) {
        super.func_145747_a(message);
        System.out.println(message.getUnformattedText());
    }
}
