/*
 * Holds the mod's settings as static fields filled from one Forge Configuration file. load creates
 * the Configuration once, re-reads the file and calls sync. sync declares each property with its
 * default, comment, language key and display order, migrates a renamed key, copies the values into
 * the static fields and saves if anything changed. Other classes read the fields directly, so sync
 * must run before they are used and again after the file or GUI changes them.
 */
package com.briterix.mymodid;

import java.io.File;
import java.util.Arrays;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public final class ModConfig {

    // Public path so Mods Menu UI can open the category screens
    public static Configuration cfg;

    // Client toggles (live)
    public static boolean onePointSevenSplasherEnabled;
    public static boolean debugOverlayEnabled;
    public static boolean guiEventsEnabled;

    // Gameplay toggles (restart required)
    public static boolean itemSplashFixEnabled;
    public static int  itemSplashClusterThrottleTicks;
    public static float itemSplashVolume;
    public static float itemSplashPitchMin;
    public static float itemSplashPitchMax;

    // Categories / keys
    private static final String CAT_CLIENT   = "client";
    private static final String CAT_GAMEPLAY = "gameplay";

    private ModConfig() {}

    /**
     * The Configuration object is created only on the first call; later calls reuse it and reload
     * from disk, so values edited in the file replace those held in memory.
     */
    public static void load(File configDir) {
        if (cfg == null) {
            cfg = new Configuration(new File(configDir, "mc17101.cfg"));
        }
        cfg.load();
        sync(); // also updates booleans
    }

    /**
     * cfg must already be set by load, or the first getCategory call throws a
     * NullPointerException.
     */
    public static void sync() {
        // ---------------- client category ----------------
        cfg.getCategory(CAT_CLIENT).setLanguageKey("mc17101.config.category.client");

        // --- Backwards-compat: migrate old key if present ---
        final boolean hasOld = cfg.getCategory(CAT_CLIENT).containsKey("splashPatcherEnabled");

        // New key (tooltip explains the feature)
        Property pSplasher = cfg.get(CAT_CLIENT,
                "onePointSevenSplasherEnabled",
                true,
                "OnePointSeven Splasher (adds extra title screen splashes)."
        );
        pSplasher.setLanguageKey("mc17101.config.client.onePointSevenSplasherEnabled");

        // If old key existed, carry its value over then remove the old key
        if (hasOld) {
            // hasOld is checked before the new key is created, and the old value then overwrites
            // the default the new key received. Removing the old key makes later syncs skip this
            // step.
            boolean oldVal = cfg.get(CAT_CLIENT, "splashPatcherEnabled", true).getBoolean(true);
            pSplasher.set(oldVal);
            cfg.getCategory(CAT_CLIENT).remove("splashPatcherEnabled");
        }

        Property pDebug = cfg.get(CAT_CLIENT, "debugOverlayEnabled", true,
                "Adds extra info to the F3 debug overlay. Not a bugfix.");
        pDebug.setLanguageKey("mc17101.config.client.debugOverlayEnabled");

        Property pGui = cfg.get(CAT_CLIENT, "guiEventsEnabled", true,
                "Small client-side UI tweaks (QoL). Not a bugfix.");
        pGui.setLanguageKey("mc17101.config.client.guiEventsEnabled");

        // read values into runtime flags
        onePointSevenSplasherEnabled = pSplasher.getBoolean(true);
        debugOverlayEnabled = pDebug.getBoolean(true);
        guiEventsEnabled = pGui.getBoolean(true);

        // Sets the order in which the config GUI lists the client keys.
        cfg.getCategory(CAT_CLIENT).setPropertyOrder(Arrays.asList(
                "debugOverlayEnabled",
                "guiEventsEnabled", 
                "onePointSevenSplasherEnabled"
        ));

        // ---------------- gameplay category ----------------
        cfg.getCategory(CAT_GAMEPLAY).setLanguageKey("mc17101.config.category.gameplay");

        Property pFix = cfg.get(CAT_GAMEPLAY, "itemSplashFixEnabled", true,
                "Adds the missing splash sound when items hit water (MC-3884). Includes optional cluster throttle for farms.");
        pFix.setLanguageKey("mc17101.config.gameplay.itemSplashFixEnabled");

        Property pTicks = cfg.get(CAT_GAMEPLAY, "itemSplashClusterThrottleTicks", 5,
                "Max one splash per water block every N ticks (default 5).");
        // ItemSplashFix also raises a negative value to 0 when it reads the field.
        pTicks.setMinValue(0);
        pTicks.setLanguageKey("mc17101.config.gameplay.itemSplashClusterThrottleTicks");

        Property pVol = cfg.get(CAT_GAMEPLAY, "itemSplashVolume", 0.20D,
                "Splash volume (0.0–1.0). Default 0.20.");
        pVol.setMinValue(0.0D);
        pVol.setMaxValue(1.0D);
        pVol.setLanguageKey("mc17101.config.gameplay.itemSplashVolume");

        // Neither pitch bound has limits here; ItemSplashFix raises the max to the min when the
        // max is lower.
        Property pPitchMin = cfg.get(CAT_GAMEPLAY, "itemSplashPitchMin", 0.90D,
                "Minimum pitch variation. Default 0.90.");
        pPitchMin.setLanguageKey("mc17101.config.gameplay.itemSplashPitchMin");

        Property pPitchMax = cfg.get(CAT_GAMEPLAY, "itemSplashPitchMax", 1.10D,
                "Maximum pitch variation. Default 1.10.");
        pPitchMax.setLanguageKey("mc17101.config.gameplay.itemSplashPitchMax");

        itemSplashFixEnabled = pFix.getBoolean(true);
        itemSplashClusterThrottleTicks = pTicks.getInt(5);
        itemSplashVolume = (float) pVol.getDouble(0.20D);
        itemSplashPitchMin = (float) pPitchMin.getDouble(0.90D);
        itemSplashPitchMax = (float) pPitchMax.getDouble(1.10D);

        cfg.getCategory(CAT_GAMEPLAY).setPropertyOrder(Arrays.asList(
                "itemSplashFixEnabled",
                "itemSplashClusterThrottleTicks",
                "itemSplashVolume",
                "itemSplashPitchMin",
                "itemSplashPitchMax"
        ));

        // The file is written only when the Configuration reports a change, such as defaults added
        // on a first run.
        if (cfg.hasChanged()) cfg.save();
    }
}
