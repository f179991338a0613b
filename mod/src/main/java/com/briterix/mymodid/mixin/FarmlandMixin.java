package com.briterix.mymodid.mixin;

import net.minecraft.block.BlockFarmland;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(BlockFarmland.class)
public abstract class FarmlandMixin {

    // Replaces the fall handler with a no-op so farmland is never trampled
    @Overwrite
    public void func_149746_a(World world, int x, int y, int z, Entity entity, float fallDistance) {

    }
}
