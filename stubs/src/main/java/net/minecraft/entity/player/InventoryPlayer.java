// Stand-in for the host's InventoryPlayer (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

    public ItemStack getCurrentItem() {
        // Slots past 8 are returned too, where the game gives null outside the hotbar.
        return mainInventory[currentItem];
    }

    @Override
    public int func_70302_i_() {
        return mainInventory.length + armorInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot < mainInventory.length ? mainInventory[slot] : armorInventory[slot - mainInventory.length];
    }
}
