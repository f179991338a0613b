/*
 * Keeps three client event handlers registered on the Forge event bus exactly when their ModConfig
 * flags are on. Each static field holds either the live handler or null. applyFromConfig compares
 * each field with its flag: it registers a new instance when the flag is on and none exists, and
 * it unregisters and drops the instance when the flag is off.
 */
package com.briterix.mymodid;

import net.minecraftforge.common.MinecraftForge;

/**
 * Enables/disables certain client-only hooks based on ModConfig.
 */
final class ClientFeatures {

    private static OnePointSevenSplasher splash;
    private static DebugOverlayEvents debug;
    private static GuiEvents gui;

    /**
     * Calling this again with unchanged flags does nothing, so a handler is never registered
     * twice. The flags must already be read into ModConfig.
     */
    static void applyFromConfig() {
        // --- Splasher ---
        if (ModConfig.onePointSevenSplasherEnabled) {
            if (splash == null) {
                splash = new OnePointSevenSplasher();
                MinecraftForge.EVENT_BUS.register(splash);
            }
        } else if (splash != null) {
            MinecraftForge.EVENT_BUS.unregister(splash);
            splash = null;
        }

        // --- Debug Overlay ---
        if (ModConfig.debugOverlayEnabled) {
            if (debug == null) {
                debug = new DebugOverlayEvents();
                MinecraftForge.EVENT_BUS.register(debug);
            }
        } else if (debug != null) {
            MinecraftForge.EVENT_BUS.unregister(debug);
            debug = null;
        }

        // --- GUI Events ---
        if (ModConfig.guiEventsEnabled) {
            if (gui == null) {
                gui = new GuiEvents();
                MinecraftForge.EVENT_BUS.register(gui);
            }
        } else if (gui != null) {
            MinecraftForge.EVENT_BUS.unregister(gui);
            gui = null;
        }
    }

    private ClientFeatures() {
    }
}
