// Stand-in for the host's BlockLeaves (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeaves extends Block {
    public BlockLeaves(Material material, float hardness) {
        super(material, hardness);
    }
}
