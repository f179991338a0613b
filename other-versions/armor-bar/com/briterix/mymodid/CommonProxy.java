/*
 * Logs one info line at each of the three FML initialization phases through a log4j logger named
 * "mymodid". Subclasses such as ClientProxy inherit these hooks unchanged.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommonProxy {

    /**
     * Public and static, so other classes can log under the same name.
     */
    public static final Logger LOG = LogManager.getLogger("mymodid");
    public void preInit(FMLPreInitializationEvent event) {
        LOG.info("PreInitializing...");
    }

    public void init(FMLInitializationEvent event) {
        LOG.info("Initializing...");
    }

    public void postInit(FMLPostInitializationEvent event) {
        LOG.info("PostInitializing...");
    }

}
