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

        // Draw over the first branding line in the bottom-left corner
        int lineHeight = 10;
        // Each line is taken as 10 pixels tall, so 4 brandings and a field_146295_m of 240 put the
        // text at y 200.
        int startY = event.gui.field_146295_m - (brands.size() * lineHeight);
        event.gui.func_73731_b(event.gui.field_146297_k.field_71466_p, "Minecraft 1.7.10.1", 2, startY, 0xFFFFFF);
    }
}
