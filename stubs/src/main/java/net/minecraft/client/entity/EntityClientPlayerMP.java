// Stand-in for the host's EntityClientPlayerMP (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    /** The client's copy of the server's player; its inventory is kept in step by sharing it. */
    public EntityClientPlayerMP(World world, EntityPlayer serverPlayer) {
        super(world, serverPlayer.username);
        field_71071_by = serverPlayer.field_71071_by;
        func_70107_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v);
    }
}
