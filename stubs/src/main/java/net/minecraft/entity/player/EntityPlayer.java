// Stand-in for the host's EntityPlayer (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71093_bK;
    public final String username;
    public boolean operator;
    public final List<IChatComponent> chat = new ArrayList<IChatComponent>();
    public final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    private final Map<Integer, ChunkCoordinates> spawnChunks = new HashMap<Integer, ChunkCoordinates>();

    public EntityPlayer(World world, String username) {
        super(world);
        this.username = username;
        // This is always the offline UUID derived from the name, where the game takes the ID from
        // the player's profile.
        this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        field_71093_bK = world.field_73011_w.field_76574_g;
    }

    @Override
    public void func_70071_h_() {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public ItemStack func_82169_q(int slot) {
        return field_71071_by.armorInventory[slot];
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.getCurrentItem();
    }

    @Override
    public int func_70658_aO() {
        int total = 0;
        for (ItemStack s : field_71071_by.armorInventory) {
            if (s != null && s.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) s.func_77973_b()).field_77879_b;
        }
        return total;
    }

    public void func_71027_c(int dimension) {
        field_71093_bK = dimension;
    }

    public void func_71064_a(StatBase stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public void setSpawnChunk(ChunkCoordinates coords, boolean forced, int dimension) {
        // The forced flag is dropped here, whereas Forge keeps it per dimension alongside the
        // coordinates.
        spawnChunks.put(dimension, coords);
    }

    public ChunkCoordinates getBedLocation(int dimension) {
        return spawnChunks.get(dimension);
    }

    public String getDisplayName() {
        return username;
    }

    @Override
    public String getCommandSenderName() {
        return username;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        chat.add(message);
    }

    /** Operators may use every command. */
    @Override
    public boolean canUseCommand(int permissionLevel, String command) {
        // Both arguments are ignored here, whereas the game's server compares the operator's
        // permission level with the level asked.
        return operator;
    }
}
