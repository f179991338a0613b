// Stand-in for the host's EntityAgeable (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityLivingBase {
    private int growingAge;

    public EntityAgeable(World world) {
        super(world);
    }

    public void setGrowingAge(int age) {
        growingAge = age;
    }

    /** Babies have a growing age below zero. */
    @Override
    public boolean func_70631_g_() {
        return growingAge < 0;
    }
}
