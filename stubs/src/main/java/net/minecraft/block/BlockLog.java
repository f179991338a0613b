// Stand-in for the host's BlockLog (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLog extends Block {
    public BlockLog(Material material, float hardness) {
        super(material, hardness);
    }
}
