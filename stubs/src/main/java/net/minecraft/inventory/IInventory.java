// Stand-in for the host's IInventory (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int slot);
}
