/*
 * Drives the mod's setup through the FML lifecycle. preInit loads the config and registers items,
 * achievements, the sound packet and the projectile entity. init registers event handlers and
 * recipe changes, some of them gated by config, and postInit applies one more recipe change.
 * Server start and stop load and save the per-world homes file. ModConfig must be loaded in
 * preInit because init reads its itemSplashFixEnabled flag.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import com.briterix.mymodid.commands.CommandBack;
import com.briterix.mymodid.commands.CommandHome;
import com.briterix.mymodid.commands.CommandSetHome;
import com.briterix.mymodid.helper.Home;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommonProxy {

    /**
     * Shared log4j logger named "mymodid", used for the lifecycle messages.
     */
    public static final Logger LOG = LogManager.getLogger("mymodid");

    // preInit (called before initialization)
    public void preInit(FMLPreInitializationEvent event) {
        LOG.info("PreInitializing...");
        // Read before init, which decides on the splash fix from the config.
        ModConfig.load(event.getModConfigurationDirectory());
        BedSoundFix.apply();
        HopperSoundFix.apply();
        ModItems.init();
        ModAchievements.init();
        // The sound packet uses discriminator 0 and is handled on the client side, so another
        // message type on this channel needs a different discriminator.
        MyMod.NETWORK.registerMessage(PacketPlaySoundHandler.class, PacketPlaySound.class, 0, Side.CLIENT);
        // Mod entity id 0, tracking range 64, updates every 10 ticks, with velocity updates sent.
        EntityRegistry.registerModEntity(MySuperProjectile.class, "MySuperProjectile", 0, MyMod.instance, 64, 10, true);
    }

    // init (called during initialization)
    public void init(FMLInitializationEvent event) {
        LOG.info("Initializing...");
        // The flag is read only here, so toggling itemSplashFixEnabled later has no effect until
        // the next start.
        if (ModConfig.itemSplashFixEnabled) {
            ItemSplashFix.register();
        }
        MinecraftForge.EVENT_BUS.register(new ChickenEvents());
        MinecraftForge.EVENT_BUS.register(new LadderAxeSpeedFix());
        MinecraftForge.EVENT_BUS.register(new MilkBabyFix());
        MinecraftForge.EVENT_BUS.register(new MyEventHandler());
        BedSpawnFix.register();
        PackedIceRecipeFix.register();
        ChiseledStoneRecipeFix.apply();
        PackedIceRecipeFix.apply();
        AchievementEvents achievements = new AchievementEvents();
        // The same instance goes on both the Forge bus and the FML bus, so one object receives
        // events posted on either bus.
        MinecraftForge.EVENT_BUS.register(achievements);
        FMLCommonHandler.instance().bus().register(achievements);
        ExplosionSoundManager explosionSounds = new ExplosionSoundManager();
        MinecraftForge.EVENT_BUS.register(explosionSounds);
        FMLCommonHandler.instance().bus().register(explosionSounds);
        FMLCommonHandler.instance().bus().register(new MusicManager());
        FMLCommonHandler.instance().bus().register(new MCheliFixer());
    }
    
    // postInit (called after all mods have been initialized)
    public void postInit(FMLPostInitializationEvent event) {
        LOG.info("PostInitializing...");
        SmoothSandstoneRecipeFix.apply();
    }

    // server starting
    public void serverStarting(FMLServerStartingEvent event) {
        // This is called on the logical server
        event.registerServerCommand(new CommandSetHome());
        event.registerServerCommand(new CommandHome());
        event.registerServerCommand(new CommandBack());
        // Each world keeps its own homes: the list is emptied before this world's are read.
        File homesFile = homesFile();
        // Creating the folder and an empty file first gives readHomes an existing file on a fresh
        // world. An IOException stops server start as an unchecked exception.
        try {
            homesFile.getParentFile().mkdirs();
            homesFile.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Home.homes.clear();
        Home.readHomes(homesFile);
    }

    // server stopping
    public void serverStopping(FMLServerStoppingEvent event) {
        Home.writeHomes(homesFile());
    }

    private static File homesFile() {
        // The path is resolved from the current save root on each call, so start and stop both use
        // the folder of whichever world is loaded at that moment.
        return new File(new File(DimensionManager.getCurrentSaveRootDirectory(), "Rinscommands"), "homes.txt");
    }
}
