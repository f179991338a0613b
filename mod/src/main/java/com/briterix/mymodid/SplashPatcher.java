/*
 * Client-only handler that swaps the main menu's splash text for a line from the mod's own list.
 * On the first main menu init, the list is loaded from mc17101:title/splashes.txt, or from six
 * built-in lines if that file gives none, and stays cached in SPLASHES. Each init picks a line
 * into lastChosen, and every menu draw writes that line back through reflection. Drawing does
 * nothing until an init has picked a line.
 */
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

@SideOnly(Side.CLIENT)
public class SplashPatcher {
    private static final Random RNG = new Random();
    /**
     * Null means the list is not loaded yet. Once set, it is never reset, so later changes to the
     * file take effect only after a restart.
     */
    private static List<String> SPLASHES = null;
    private static String lastChosen = null;

    @SubscribeEvent
    public void onInitGuiPost(GuiScreenEvent.InitGuiEvent.Post e) {
        if (!(e.gui instanceof GuiMainMenu)) return;

        ensureSplashesLoaded();
        if (SPLASHES.isEmpty()) return;

        // With the six fallback lines, nextInt(6) gives an index from 0 to 5. The same line can
        // come up on two inits in a row.
        lastChosen = SPLASHES.get(RNG.nextInt(SPLASHES.size()));
        forceSetSplash((GuiMainMenu) e.gui, lastChosen);
    }

    // Re-apply the chosen splash before every frame so it is not replaced
    @SubscribeEvent
    public void onDrawPre(GuiScreenEvent.DrawScreenEvent.Pre e) {
        if (!(e.gui instanceof GuiMainMenu)) return;
        if (lastChosen == null) return;

        forceSetSplash((GuiMainMenu) e.gui, lastChosen);
    }

    /**
     * ReflectionHelper tries the field names "splashText" and "field_73975_c" in turn. Any failure
     * is only printed, and the menu keeps its own splash.
     */
    private static void forceSetSplash(GuiMainMenu menu, String splash) {
        try {
            ReflectionHelper.setPrivateValue(
                GuiMainMenu.class,
                menu,
                splash,
                "splashText", "field_73975_c"
            );
        } catch (Throwable t) {
            System.out.println("[mc17101] Failed to set splash text: " + t.getMessage());
        }
    }

    /**
     * The assets win only if they give at least one line; an empty or unreadable file falls back
     * to the built-in list.
     */
    private static void ensureSplashesLoaded() {
        if (SPLASHES != null) return;

        List<String> fromAssets = loadFromAssets(new ResourceLocation("mc17101", "title/splashes.txt"));
        if (!fromAssets.isEmpty()) {
            SPLASHES = fromAssets;
            return;
        }

        // Arrays.asList gives a fixed-size list, which is fine because this list is only read.
        SPLASHES = Arrays.asList(
            "Minecraft 1.7.10.1",
            "Now with Calm 4!",
            "Patched & cozy",
            "Powered by mc17101",
            "Still better than 1.8 combat ;)",
            "Certified 1.7 enjoyer"
        );
    }

    // Non-empty lines not starting with '#'; empty list if the resource can't be read
    private static List<String> loadFromAssets(ResourceLocation loc) {
        List<String> out = new ArrayList<String>();
        // Reads the resource through the client's resource manager as UTF-8. Try-with-resources
        // closes the reader on every path.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                Minecraft.func_71410_x().func_110442_L().func_110536_a(loc).func_110527_b(),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                String t = line.trim();
                if (!t.isEmpty() && !t.startsWith("#")) out.add(t);
            }
        } catch (Exception ignored) {}
        return out;
    }
}
