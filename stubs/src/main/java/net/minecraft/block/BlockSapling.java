// Stand-in for the host's BlockSapling (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSapling extends Block {
    public BlockSapling(Material material, float hardness) {
        super(material, hardness);
    }
}
