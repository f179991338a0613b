// Stand-in for the host's IRecipe (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe {
    ItemStack func_77571_b();
}
