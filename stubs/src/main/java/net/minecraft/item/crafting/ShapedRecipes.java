// Stand-in for the host's ShapedRecipes (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = items;
        this.output = output;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    /** Whether a grid of this size crafts this recipe; 32767 in the recipe stands for any metadata. */
    public boolean matches(int width, int height, ItemStack[] grid) {
        // Needs an exact-size grid; the game also tries each offset and the mirror image.
        if (width != field_77576_b || height != field_77577_c) return false;
        for (int i = 0; i < grid.length; i++) {
            ItemStack want = field_77574_d[i];
            ItemStack have = grid[i];
            if (want == null || have == null) {
                if (want != have) return false;
            } else if (want.func_77973_b() != have.func_77973_b()
                    || want.func_77960_j() != 32767 && want.func_77960_j() != have.func_77960_j()) {
                return false;
            }
        }
        return true;
    }
}
