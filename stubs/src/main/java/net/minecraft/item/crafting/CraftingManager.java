// Stand-in for the host's CraftingManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    private CraftingManager() {
        // the game's own 2x2 recipe: four sandstone of any kind make four smooth sandstone
        ItemStack any = new ItemStack(Blocks.field_150322_A, 1, 32767);
        recipes.add(new ShapedRecipes(2, 2, new ItemStack[] {any, any, any, any}, new ItemStack(Blocks.field_150322_A, 4, 2)));
    }

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<IRecipe> func_77592_b() {
        return recipes;
    }

    /** What a crafting grid of this size makes, or null. */
    public ItemStack craft(int width, int height, ItemStack... grid) {
        for (IRecipe r : recipes) {
            // Hands back the recipe's own output stack; the game's crafting result is a fresh
            // copy.
            if (r instanceof ShapedRecipes && ((ShapedRecipes) r).matches(width, height, grid)) return r.func_77571_b();
        }
        return null;
    }
}
