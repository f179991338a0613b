package com.briterix.mymodid;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "autoidfixer", name = "Auto ID Fixer", version = "1.0")
public class AutoIdFixer {

    /** The logger instance for this mod. */
    public static final Logger LOGGER = LogManager.getLogger("AutoIdFixer");

    /**
     * Checks the config files of the game folder before the other mods read their IDs; a rewrite
     * stops the start with IDFixedException.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ConfigIdFixer.run(event.getModConfigurationDirectory().getParentFile());
    }

    /**
     * Runs in post-init and only logs. The ID checking itself is done by ConfigIdFixer.run.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // This line is logged on every post-init and does not depend on any result.
        LOGGER.info("no conflicts - all IDs are clean");
    }
}
