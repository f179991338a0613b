package com.briterix.mymodid;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

/**
 * Central place for item instances & registration.
 */
public final class ModItems {

    /** Custom music disc ("calm4"). */
    public static Item CALM4_DISC;

    private ModItems() {}

    /** Register all items. */
    public static void init() {
        // The modid prefix in the icon path makes the texture resolve from this mod's assets.
        CALM4_DISC = new ItemCalm4Record("calm4")
                .func_77655_b("record_calm4")                 // unlocalized name
                .func_111206_d("mc17101:record_calm4");    // icon texture path

        GameRegistry.registerItem(CALM4_DISC, "record_calm4");
    }
}
