// Stand-in for the host's BlockFarmland (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockFarmland extends Block {
    public BlockFarmland() {
        super(Material.ground, 0.6F);
    }

    /** Trampled into dirt by an entity falling on it from more than half a block. */
    @Override
    public void func_149746_a(World world, int x, int y, int z, Entity entity, float fallDistance) {
        // Always trampled here; the game tramples only by chance.
        if (!world.field_72995_K && fallDistance > 0.5F) {
            world.setBlock(x, y, z, Blocks.field_150346_d, 0);
        }
    }
}
