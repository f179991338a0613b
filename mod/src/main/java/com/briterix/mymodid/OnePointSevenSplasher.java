package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;

/**
 * Splash switcher for the main menu.
 * - Loads splashes.txt if present in assets (resource = "mc17101:title/splashes.txt").
 * - Else falls back to a built-in list.
 * - Each time the main menu is initialized, picks a random splash and forces the field;
 *   the choice is re-applied every time the menu is drawn.
 */
@SideOnly(Side.CLIENT)
public class OnePointSevenSplasher {

    private static final Random RNG = new Random();

    // Lazy-loaded splashes
    private static List<String> SPLASHES = null;

    // What we set last (used to re-assert every frame in Pre)
    private static String lastChosen = null;

    @SubscribeEvent
    public void onInitGuiPost(GuiScreenEvent.InitGuiEvent.Post e) {
        if (!(e.gui instanceof GuiMainMenu)) return;

        ensureSplashesLoaded();
        if (SPLASHES.isEmpty()) return;

        // A new random pick on every menu init, so returning to the menu can change the splash.
        lastChosen = SPLASHES.get(RNG.nextInt(SPLASHES.size()));
        forceSetSplash((GuiMainMenu) e.gui, lastChosen);
    }

    @SubscribeEvent
    public void onDrawPre(GuiScreenEvent.DrawScreenEvent.Pre e) {
        // Keep the chosen splash while the menu is open, in case some code overwrote it.
        if (!(e.gui instanceof GuiMainMenu)) return;
        // Still null when no menu init has picked a splash yet.
        if (lastChosen == null) return;

        forceSetSplash((GuiMainMenu) e.gui, lastChosen);
    }

    // === Helpers ===

    private static void forceSetSplash(GuiMainMenu menu, String splash) {
        try {
            ReflectionHelper.setPrivateValue(
                    GuiMainMenu.class, menu, splash,
                    "splashText",      // deobf name
                    "field_73975_c"    // SRG name
            );
        } catch (Throwable t) {
            // Failure is only logged; the menu keeps its vanilla splash.
            System.out.println("[mc17101] Failed to set splash text: " + t.getMessage());
        }
    }

    private static void ensureSplashesLoaded() {
        // Loaded at most once per session; later resource pack changes are not reread.
        if (SPLASHES != null) return;

        List<String> fromAssets = loadFromAssets(new ResourceLocation("mc17101", "title/splashes.txt"));
        // An empty or missing file falls through to the built-in list, so SPLASHES is never empty.
        if (!fromAssets.isEmpty()) {
            SPLASHES = fromAssets;
            return;
        }

        // Fallback list
        SPLASHES = Arrays.asList(
                "Minecraft 1.7.10.1",
                "Now with Calm 4!",
                "Patched & cozy",
                "Powered by mc17101",
                "Still better than 1.8 combat ;)",
                "Certified 1.7 enjoyer"
        );
    }

    private static List<String> loadFromAssets(ResourceLocation loc) {
        List<String> out = new ArrayList<String>();
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(Minecraft.func_71410_x().func_110442_L()
                        .func_110536_a(loc).func_110527_b(),
                        StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                String t = line.trim();
                // Blank lines and lines starting with # are skipped, so they can serve as
                // comments.
                if (t.isEmpty() || t.startsWith("#")) continue;
                out.add(t);
            }
        } catch (Exception ignored) {
            // File missing or unreadable; caller will use fallback
        }
        // Returns an empty list on any error, never null.
        return out;
    }
}
