// Stand-in for the host's EnchantmentHelper (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(int id, ItemStack stack) {
        return stack == null ? 0 : stack.getEnchantmentLevel(id);
    }
}
