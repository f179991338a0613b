package com.briterix.mymodid;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.ForgeChunkManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point: each lifecycle stage is handed to the proxy of this side.
 */
@Mod(modid = MyMod.MODID, version = Tags.VERSION, acceptedMinecraftVersions = "[1.7.10]",
        guiFactory = "com.briterix.mymodid.ModGuiFactory")
public class MyMod {

    /**
     * This id is also the logger name, the network channel name and the key for the injected
     * instance. The tests find the config file and config screen by it ("mc17101.cfg",
     * openConfigGui("mc17101")).
     */
    public static final String MODID = "mc17101";

    public static final Logger LOG = LogManager.getLogger(MODID);

    /** Where /back returns each player to: the last death or teleport start. */
    public static final HashMap<EntityPlayer, Location> BackPositions = new HashMap<EntityPlayer, Location>();

    /**
     * Built during class initialisation, so the channel exists before any lifecycle stage runs.
     */
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    @Mod.Instance(MODID)
    public static MyMod instance;

    /**
     * FML fills this in before preInit. Clients get ClientProxy and dedicated servers get
     * CommonProxy.
     */
    @SidedProxy(clientSide = "com.briterix.mymodid.ClientProxy", serverSide = "com.briterix.mymodid.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Forge hands chunk tickets (MCheliFixer's) only to a mod with a callback. Tickets given
        // back when a world loads are from an earlier session: their entities are gone.
        ForgeChunkManager.setForcedChunkLoadingCallback(instance, (tickets, world) -> {
            for (ForgeChunkManager.Ticket ticket : tickets) ForgeChunkManager.releaseTicket(ticket);
        });
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        proxy.serverStopping(event);
    }
}
