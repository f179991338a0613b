/*
 * Draws a fixed white version string on the main menu after it renders, placed just above Forge's
 * branding lines.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraftforge.client.event.GuiScreenEvent;

public class GuiEvents {

    @SubscribeEvent
    public void onDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!(event.gui instanceof GuiMainMenu)) return;

        List<String> brands = FMLCommonHandler.instance().getBrandings(true);
        if (brands == null || brands.isEmpty()) return;

        int lineHeight = 10;                               // 1.7.x default
        // Example: with field_146295_m at 240 and 4 brand lines, startY is 240 - 40 = 200, drawn
        // at x 2.
        int startY = event.gui.field_146295_m - brands.size() * lineHeight; // keep "Forge ..." line visible

        // Draw replacement above the brands
        event.gui.func_73731_b(event.gui.field_146297_k.field_71466_p, "Minecraft 1.7.10.2", 2, startY, 0xFFFFFF);
    }
}
