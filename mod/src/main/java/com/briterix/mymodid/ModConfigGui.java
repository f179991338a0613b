/*
 * Config screen showing the mod's client and gameplay categories, built from ModConfig's shared
 * Configuration. ModConfig.load must have run before it is opened.
 */
package com.briterix.mymodid;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigElement;

public class ModConfigGui extends GuiConfig {

    public ModConfigGui(GuiScreen parent) {
        super(parent, getElements(), "mc17101", false, false,
              I18n.func_135052_a("mc17101.config.title"));
    }

    /**
     * Static because it runs as a constructor argument, before the instance exists.
     */
    private static List<IConfigElement> getElements() {
        List<IConfigElement> list = new ArrayList<IConfigElement>();
        list.add(new ConfigElement(ModConfig.cfg.getCategory("client")));
        list.add(new ConfigElement(ModConfig.cfg.getCategory("gameplay")));
        return list;
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Saves only if edits were made, then re-applies the client toggles using the ModConfig
        // flags as they currently stand.
        if (ModConfig.cfg.hasChanged()) ModConfig.cfg.save();
        ClientFeatures.applyFromConfig(); // make toggles instant
    }
}
