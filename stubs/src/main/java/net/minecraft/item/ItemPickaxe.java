// Stand-in for the host's ItemPickaxe (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import net.minecraft.block.material.Material;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(float efficiency) {
        super(efficiency, Material.rock, Material.iron, Material.ice);
    }
}
