// Stand-in for the host's Block (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Block {
    public static final SoundType soundTypeStone = new SoundType("stone");
    public static final SoundType field_149775_l = new SoundType("cloth");
    public static final SoundType field_149777_j = new SoundType("metal");

    private final Material material;
    private final float hardness;
    public SoundType stepSound = soundTypeStone;

    /**
     * Hardness is a constructor argument here; the game's Block takes only the material and sets
     * hardness later.
     */
    public Block(Material material, float hardness) {
        this.material = material;
        this.hardness = hardness;
    }

    public Block func_149672_a(SoundType sound) {
        stepSound = sound;
        return this;
    }

    public Material func_149688_o() {
        return material;
    }

    /** Negative for blocks that cannot be broken. */
    public float func_149712_f(World world, int x, int y, int z) {
        return hardness;
    }

    /** An entity falls on this block. */
    public void func_149746_a(World world, int x, int y, int z, Entity entity, float fallDistance) {
    }

    public static class SoundType {
        public final String soundName;

        public SoundType(String name) {
            soundName = name;
        }

        public String getStepResourcePath() {
            return "step." + soundName;
        }
    }
}
