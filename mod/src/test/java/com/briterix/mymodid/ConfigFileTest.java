/*
 * Starts a client, which writes mc17101.cfg into the new game folder, and checks the file's
 * layout. It then rewrites the file by hand with an old key name and a changed number, reloads it
 * with ModConfig.load, and requires the old key's value to land in the current field and the file
 * to be rewritten under the current key.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigFileTest {

    @Test
    public void theConfigIsWrittenMigratedAndReadBack() throws Exception {
        Loader loader = Game.start(Side.CLIENT);
        File configDir = new File(loader.gameDir, "config");
        File file = new File(configDir, "mc17101.cfg");
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Checks the category header, comment lines, B: type prefixes, four-space indentation and
        // \n line ends inside the client block.
        assertTrue(written.contains("client {\n    # Adds extra info to the F3 debug overlay. Not a bugfix.\n"
                + "    B:debugOverlayEnabled=true\n    # Small client-side UI tweaks (QoL). Not a bugfix.\n    B:guiEventsEnabled=true\n"));
        // Options keep a fixed order in the file: guiEventsEnabled comes before
        // onePointSevenSplasherEnabled.
        assertTrue(written.indexOf("B:guiEventsEnabled") < written.indexOf("B:onePointSevenSplasherEnabled"));
        assertTrue(written.contains("gameplay {\n    # Adds the missing splash sound"));
        assertTrue(written.contains("    I:itemSplashClusterThrottleTicks=5\n"));

        // The current key is replaced by splashPatcherEnabled set to false, so a false result can
        // only come from reading the old name; the throttle moves from its default 5 to 12.
        Files.write(file.toPath(), written.replace("B:onePointSevenSplasherEnabled=true", "B:splashPatcherEnabled=false")
                .replace("I:itemSplashClusterThrottleTicks=5", "I:itemSplashClusterThrottleTicks=12").getBytes(StandardCharsets.UTF_8));
        ModConfig.load(configDir);

        assertFalse(ModConfig.onePointSevenSplasherEnabled);
        assertEquals(12, ModConfig.itemSplashClusterThrottleTicks);
        String migrated = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // After loading, the old key is gone and its value sits under the current one.
        assertFalse(migrated.contains("splashPatcherEnabled"));
        assertTrue(migrated.contains("B:onePointSevenSplasherEnabled=false"));
    }
}
