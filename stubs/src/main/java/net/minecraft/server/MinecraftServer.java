// Stand-in for the host's MinecraftServer (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;

public class MinecraftServer {
    private static MinecraftServer instance;

    /** The folder of the running save. */
    public final File worldDir;
    private final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();
    private final CommandHandler commandManager = new CommandHandler();

    public MinecraftServer(File gameDir, String worldName) {
        instance = this;
        worldDir = new File(gameDir, "saves/" + worldName);
        worldDir.mkdirs();
        worldServerForDimension(0);
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    public WorldServer func_130014_f_() {
        return worlds.get(0);
    }

    /** The world of a dimension, loaded when first needed. */
    public WorldServer worldServerForDimension(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null) {
            world = new WorldServer(dimension);
            worlds.put(dimension, world);
            ForgeChunkManager.loadWorld(world);
        }
        return world;
    }

    public CommandHandler getCommandManager() {
        return commandManager;
    }

    /** A player logs in, standing at the spawn of world 0. */
    @SuppressWarnings("unchecked")
    public EntityPlayerMP addPlayer(String name) {
        // No PlayerLoggedInEvent is posted on this path, unlike the real login, though
        // removePlayer does post the logged-out event.
        EntityPlayerMP player = new EntityPlayerMP(this, func_130014_f_(), name);
        // The position is fixed at 0.5, 64, 0.5 and on the ground, where the real server uses the
        // world's spawn point.
        player.func_70107_b(0.5, 64, 0.5);
        player.field_70122_E = true;
        func_130014_f_().func_72838_d(player);
        configManager.field_72404_b.add(player);
        return player;
    }

    public void removePlayer(EntityPlayerMP player) {
        configManager.field_72404_b.remove(player);
        player.field_70170_p.field_72996_f.remove(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    /** One server tick: every world ticks between the START and END server tick events. */
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : worlds.values()) world.tick();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
