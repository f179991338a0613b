/*
 * Runs the program as a separate server process in a temporary folder, where two config files both
 * give ID 50 to a biome setting. The first start must exit non-zero with IDFixedException, move
 * one of the IDs to 40 while keeping the other 50s, and mark both files as processed in
 * autoidfixer.properties. The second start must exit 0, report no conflicts and leave the files as
 * they were.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class IdConflictsTest {

    /** Starts the program as the README does, in this folder, and returns its exit code and output. */
    private static String start(File folder) throws IOException, InterruptedException {
        String classes = new File(AutoIdFixer.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getPath();
        // The working directory is the temp folder, so the loader's run folder and its config lie
        // inside it, and the empty standard input ends the command loop at once.
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "cpw.mods.fml.common.Loader", "--server", classes)
                .directory(folder).redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        String out = new String(readAll(p), StandardCharsets.UTF_8);
        // The first line of the result is the exit code, which the asserts split off.
        return p.waitFor() + "\n" + out;
    }

    private static byte[] readAll(Process p) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The output is drained before waitFor, so a full pipe cannot stall the child process.
        for (int n; (n = p.getInputStream().read(buf)) > 0;) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aConflictingBiomeIdIsRenumberedAndTheNextStartGoesOn() throws Exception {
        File folder = Files.createTempDirectory("ids").toFile();
        File config = new File(folder, "run/config");
        config.mkdirs();
        File a = new File(config, "deserts.cfg");
        File b = new File(config, "jungles.cfg");
        Files.write(a.toPath(), Arrays.asList("biomes {", "    I:desertBiomeId=50", "    I:desertWeight=50", "}"));
        // Each file also holds a non-ID value of 50, which must survive the renumbering.
        Files.write(b.toPath(), Arrays.asList("general {", "    # biome of the jungle", "    I:jungle=50", "    I:spawnChance=50", "}"));

        String first = start(folder);
        assertNotEquals(first, "0", first.split("\n")[0]);
        assertTrue(first, first.contains("IDFixedException"));
        String ids = read(a) + read(b);
        assertTrue(ids, ids.contains("I:desertWeight=50") && ids.contains("I:spawnChance=50"));
        // Which of the two settings keeps 50 is not fixed, so the pair is compared as a set, and
        // (?s) lets .* span lines.
        assertEquals(new HashSet<String>(Arrays.asList("50", "40")), new HashSet<String>(Arrays.asList(
                ids.replaceAll("(?s).*I:desertBiomeId=(\\d+).*", "$1"), ids.replaceAll("(?s).*I:jungle=(\\d+).*", "$1"))));
        String state = read(new File(config, "autoidfixer.properties"));
        assertTrue(state.contains("processed_deserts.cfg=true") && state.contains("processed_jungles.cfg=true"));

        String second = start(folder);
        assertEquals(second, "0", second.split("\n")[0]);
        assertTrue(second.contains("[AutoIdFixer] no conflicts found") && second.contains("no conflicts - all IDs are clean"));
        assertEquals(ids, read(a) + read(b));
    }
}
