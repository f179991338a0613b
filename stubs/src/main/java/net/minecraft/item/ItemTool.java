// Stand-in for the host's ItemTool (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ItemTool extends Item {
    private final float efficiency;
    private final List<Material> effectiveOn;

    public ItemTool(float efficiency, Material... effectiveOn) {
        this.efficiency = efficiency;
        this.effectiveOn = Arrays.asList(effectiveOn);
        func_77625_d(1);
    }

    /** Fast on the materials the tool is made for. */
    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        // Matched by material here; the game's ItemTool looks the block up in a set of blocks.
        return effectiveOn.contains(block.func_149688_o()) ? efficiency : 1.0F;
    }
}
