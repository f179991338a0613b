package com.briterix.mymodid;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/** Adds a chiseled stone brick recipe: two stacked slabs (meta 5) -> 1x Chiseled Stone Bricks */
public final class ChiseledStoneRecipeFix {
    private ChiseledStoneRecipeFix() {}

    public static void apply() {
        // Shape:
        // X
        // X
        // where X = slab meta 5
        GameRegistry.addRecipe(new ItemStack(Blocks.field_150417_aV, 1, 3), // meta 3 = chiseled
            "X",
            "X",
            'X', new ItemStack(Blocks.field_150333_U, 1, 5)
        );
    }
}
