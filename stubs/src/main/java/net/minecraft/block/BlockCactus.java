// Stand-in for the host's BlockCactus (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockCactus extends Block {
    public BlockCactus(Material material, float hardness) {
        super(material, hardness);
    }
}
