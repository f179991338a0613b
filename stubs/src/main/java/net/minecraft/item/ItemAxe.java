// Stand-in for the host's ItemAxe (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import net.minecraft.block.material.Material;

public class ItemAxe extends ItemTool {
    public ItemAxe(float efficiency) {
        super(efficiency, Material.field_151575_d);
    }
}
