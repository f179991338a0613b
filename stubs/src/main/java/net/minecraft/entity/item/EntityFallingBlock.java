// Stand-in for the host's EntityFallingBlock (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * This stub has no update of its own, so it never falls.
 */
public class EntityFallingBlock extends Entity {
    public final Block block;
    public final int metadata;
    public int field_145812_b;
    public boolean field_145813_c = true;

    public EntityFallingBlock(World world, double x, double y, double z, Block block, int meta) {
        super(world);
        this.block = block;
        this.metadata = meta;
        func_70105_a(0.98F, 0.98F);
        func_70107_b(x, y, z);
    }
}
