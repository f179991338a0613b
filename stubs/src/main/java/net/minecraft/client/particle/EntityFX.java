// Stand-in for the host's EntityFX (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;

    protected float field_70544_f = 1.0F;
    protected float field_70545_g;
    protected int field_70546_d;
    protected int field_70547_e = 20;
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70012_b(x, y, z, 0F, 0F);
        // Motion is kept as given; the game randomises it, the scale and the maximum age.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }

    /** Ages, falls by its gravity, moves and slows; dies at its maximum age. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70546_d++ >= field_70547_e) func_70106_y();
        field_70181_x -= 0.04D * field_70545_g;
        // Sets position directly, without the game's collision or ground friction.
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
    }

    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
    }

    public float getScale() {
        return field_70544_f;
    }

    public float getAlpha() {
        return field_82339_as;
    }
}
