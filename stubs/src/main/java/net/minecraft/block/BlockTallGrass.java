// Stand-in for the host's BlockTallGrass (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTallGrass extends Block {
    public BlockTallGrass(Material material, float hardness) {
        super(material, hardness);
    }
}
