// Stand-in for the host's BlockBed (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBed extends Block {
    public BlockBed() {
        super(Material.cloth, 0.2F);
    }

    /** Bit 8 of the metadata marks the head. */
    public static boolean func_149975_b(int meta) {
        return (meta & 8) != 0;
    }

    /** The low two bits: 0 south, 1 west, 2 north, 3 east. */
    public static int func_149895_l(int meta) {
        return meta & 3;
    }
}
