/*
 * init() creates CALM4_DISC, names it with func_77655_b and func_111206_d, and registers it as
 * "record_calm4". ModAchievements.init reads this field, so init() must run first.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class ModItems {
    public static Item CALM4_DISC;

    public static void init() {
        CALM4_DISC = new ItemCalm4Record("calm4")
            .func_77655_b("record_calm4")
            .func_111206_d("mc17101:record_calm4");
        GameRegistry.registerItem(CALM4_DISC, "record_calm4");
    }
}
