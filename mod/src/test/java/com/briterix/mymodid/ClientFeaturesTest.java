/*
 * Drives the client through the mod's config screen and the main menu, reading what was drawn from
 * Gui.drawn. One client is started for the whole class. firstF3Line renders the overlay with its
 * second argument true and returns the first text drawn; toggleInScreen opens the config screen
 * for mc17101, sets one value and presses done, so every change passes through the same screen a
 * player would use.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMainMenu;

import org.junit.BeforeClass;
import org.junit.Test;

public class ClientFeaturesTest {
    private static Loader loader;
    private static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        loader = Game.start(Side.CLIENT);
        mc = Minecraft.func_71410_x();
    }

    private static String firstF3Line() {
        Gui.drawn.clear();
        mc.field_71456_v.renderGameOverlay(0F, true);
        // Index 0 assumes the overlay drew at least one text; an empty record throws here.
        return Gui.drawn.get(0);
    }

    private static void toggleInScreen(String name, boolean value) throws Exception {
        GuiConfig gui = (GuiConfig) loader.openConfigGui("mc17101");
        // Fails unless the screen opened for the mod id is the ModConfigGui subclass rather than a
        // plain GuiConfig.
        assertTrue(gui instanceof ModConfigGui);
        gui.setValue(name, value);
        gui.done();
    }

    @Test
    public void theConfigScreenTogglesTheF3LineLive() throws Exception {
        GuiConfig gui = (GuiConfig) loader.openConfigGui("mc17101");
        List<String> categories = gui.configElements.stream().map(IConfigElement::getName).collect(Collectors.toList());
        // Exactly two categories are listed, client before gameplay.
        assertEquals(Arrays.asList("client", "gameplay"), categories);
        assertEquals("text Minecraft 1.7.10.2 2 2 e0e0e0", firstF3Line());

        toggleInScreen("debugOverlayEnabled", false);
        assertFalse(ModConfig.debugOverlayEnabled);
        // With the option off, the first line falls back to the plain text that begins with the
        // frame rate.
        assertTrue(firstF3Line().startsWith("text Minecraft 1.7.10 (60 fps"));

        toggleInScreen("debugOverlayEnabled", true);
        // Turning it back on restores the extended line without a restart, and leaves the shared
        // client in its starting state for the other tests.
        assertEquals("text Minecraft 1.7.10.2 2 2 e0e0e0", firstF3Line());
    }

    @Test
    public void theMainMenuShowsAKeptSplashAndTheVersionAboveTheBrandings() {
        GuiMainMenu menu = new GuiMainMenu();
        mc.displayGuiScreen(menu);
        // Overwrites the menu's splash field, reached by either of its two names, so the check
        // below passes only if the first text drawn is one of the six listed lines at 303,70 in
        // yellow and never this value.
        ReflectionHelper.setPrivateValue(GuiMainMenu.class, menu, "overwritten", "field_73975_c");
        Gui.drawn.clear();
        mc.drawScreen();
        String splash = Gui.drawn.get(0);
        assertTrue(splash, Arrays.asList("text Now with Calm 4! 303 70 ffff00", "text Minecraft 1.7.10.1 303 70 ffff00",
                "text Patched & cozy 303 70 ffff00", "text Powered by mc17101 303 70 ffff00",
                "text Still better than 1.8 combat ;) 303 70 ffff00", "text Certified 1.7 enjoyer 303 70 ffff00").contains(splash));
        // The version at 2,200 is the very last text drawn on the screen.
        assertEquals("text Minecraft 1.7.10.2 2 200 ffffff", Gui.drawn.get(Gui.drawn.size() - 1));
    }
}
