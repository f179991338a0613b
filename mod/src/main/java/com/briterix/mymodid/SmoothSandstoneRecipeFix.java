/*
 * Replaces shaped 2x2 recipes that make Blocks.field_150322_A with metadata 2 out of that block in
 * any variant. The replacement recipe accepts metadata 0 only. apply() walks the live recipe list
 * and removes matches through its iterator, then logs the count and adds the new recipe, which
 * yields 4 blocks.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Iterator;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;

public final class SmoothSandstoneRecipeFix {
    private SmoothSandstoneRecipeFix() {}

    public static void apply() {
        List<IRecipe> list = CraftingManager.func_77594_a().func_77592_b();
        int removed = 0;
        // Removing through it.remove() keeps the walk valid while the list shrinks.
        for (Iterator<IRecipe> it = list.iterator(); it.hasNext();) {
            IRecipe r = it.next();
            ItemStack out = r.func_77571_b();
            if (!isSmoothSandstone(out)) continue;

            // Only shaped recipes have the size fields and input array checked below. Shapeless
            // recipes with the same output are kept.
            if (!(r instanceof ShapedRecipes)) continue;
            ShapedRecipes sr = (ShapedRecipes) r;

            // 2x2 recipe made of sandstone of any variant
            if (sr.field_77576_b == 2 && sr.field_77577_c == 2 && allSandstone(sr.field_77574_d)) {
                it.remove();
                removed++;
            }
        }

        // Nothing is logged when no recipe matched, but the replacement below is added either way.
        if (removed > 0) {
            FMLLog.info("[mc17101] Removed %d vanilla wildcard smooth sandstone recipe(s) (MC-506).", removed);
        }

        // Smooth sandstone only from plain sandstone
        GameRegistry.addShapedRecipe(new ItemStack(Blocks.field_150322_A, 4, 2),
            "##",
            "##",
            '#', new ItemStack(Blocks.field_150322_A, 1, 0));
    }

    /**
     * A null output never matches. A match needs the block's item and func_77960_j() equal to 2.
     */
    private static boolean isSmoothSandstone(ItemStack s) {
        return s != null && s.func_77973_b() == Item.func_150898_a(Blocks.field_150322_A) && s.func_77960_j() == 2;
    }

    /**
     * Null slots pass, so a pattern with gaps still qualifies. Only a non-null stack of another
     * item fails; its func_77960_j() is never checked, which lets every variant through.
     */
    private static boolean allSandstone(ItemStack[] arr) {
        if (arr == null) return false;
        for (ItemStack s : arr) {
            if (s != null && s.func_77973_b() != Item.func_150898_a(Blocks.field_150322_A)) {
                return false;
            }
        }
        return true;
    }
}
