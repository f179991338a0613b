/*
 * apply() passes Block.field_149777_j to Blocks.field_150438_bZ.func_149672_a and keeps no state.
 */
package com.briterix.mymodid;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public final class HopperSoundFix {
    private HopperSoundFix() {}

    public static void apply() {
        Blocks.field_150438_bZ.func_149672_a(Block.field_149777_j);
    }
}
