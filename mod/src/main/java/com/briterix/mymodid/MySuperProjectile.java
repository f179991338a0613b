/*
 * A small projectile entity that starts at its thrower's eye height, faces the thrower's yaw and
 * pitch, and flies along its motion vector. Each tick it traces a block ray from its position to
 * one motion step ahead and moves to the end of that step or to the hit point. On a hit it calls
 * onImpact, which explodes and removes it on the side where field_72995_K is false. Drag and a
 * constant downward pull then change the motion for the next tick. ticksInAir, saved under "life"
 * and sent in the spawn data, removes it after 500 ticks.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class MySuperProjectile extends Entity implements IProjectile, IEntityAdditionalSpawnData {
    private int ticksInAir;
    private Entity thrower;
    
    public MySuperProjectile(World world) {
        super(world);
        this.func_70105_a(0.25f, 0.25f);
    }
    public MySuperProjectile(World world, Entity thrower, float speed) {
        super(world);
        this.thrower = thrower;
        this.func_70105_a(0.25f, 0.25f);
        
        double x = thrower.field_70165_t;
        double y = thrower.field_70163_u + thrower.func_70047_e();
        double z = thrower.field_70161_v;
        this.func_70012_b(x, y, z, thrower.field_70177_z, thrower.field_70125_A);
        
        // Yaw and pitch are turned from degrees to radians and combined into a direction vector,
        // which func_70186_c then rescales to the given speed.
        this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0f * 3.1415927f) * MathHelper.func_76134_b(this.field_70125_A / 180.0f * 3.1415927f);
        this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0f * 3.1415927f) * MathHelper.func_76134_b(this.field_70125_A / 180.0f * 3.1415927f);
        this.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A / 180.0f * 3.1415927f);
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, 0.0f);
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        int chunkX = MathHelper.func_76128_c(this.field_70165_t) >> 4;
        int chunkZ = MathHelper.func_76128_c(this.field_70161_v) >> 4;
        
        // --- Подгрузка чанка, если он не загружен ---
        if (!this.field_70170_p.field_72995_K && !this.field_70170_p.func_72863_F().func_73149_a(chunkX, chunkZ)) {
            this.field_70170_p.func_72863_F().func_73158_c(chunkX, chunkZ); // ПРИНУДИТЕЛЬНО ОЖИВЛЯЕМ ЧАНК
        }
        // --------------------------------------------------------
        
        
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        
        // The trace covers exactly one tick of motion, so a block in this step's path is found
        // before the projectile is moved.
        Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        MovingObjectPosition mop = this.field_70170_p.func_72901_a(from, to, false);
        
        if (mop != null) {
            to = Vec3.func_72443_a(mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c);
        }
        
        // Moves to the end of the step, or to the hit point when a block is hit, so the
        // explosion happens there.
        this.field_70165_t = to.field_72450_a;
        this.field_70163_u = to.field_72448_b;
        this.field_70161_v = to.field_72449_c;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        
        if (mop != null) {
            this.onImpact(mop);
        }
        
        // These are applied after moving, so they shape the next step: a motion of (1, 0, 0)
        // becomes (0.999, -0.005, 0).
        float resistance = 0.999f;
        float gravity = 0.005f;
        this.field_70159_w *= resistance;
        this.field_70181_x *= resistance;
        this.field_70179_y *= resistance;
        this.field_70181_x -= gravity;
        
        ++this.ticksInAir;
        // The counter is raised before the test, so a fresh projectile is removed on its 501st
        // tick; a value loaded from "life" continues the count.
        if (this.ticksInAir > 500) {
            this.func_70106_y(); 
        }
    }
    
    protected void onImpact(MovingObjectPosition mop) {
        if (!this.field_70170_p.field_72995_K) {
            // Explodes at the already updated position, which after a hit is the hit point set in
            // the tick method.
            this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0f, true, true);
            this.func_70106_y(); 
        }
    }
    
    @Override
    protected void func_70088_a() {
    }
    
    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        this.ticksInAir = nbt.func_74762_e("life");
    }
    
    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("life", this.ticksInAir);
    }
    
    public void func_70186_c(double x, double y, double z, float speed, float deviation) {
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        this.field_70159_w = x / length * speed;
        this.field_70181_x = y / length * speed;
        this.field_70179_y = z / length * speed;
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        buffer.writeInt(this.ticksInAir);
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        this.ticksInAir = buffer.readInt();
    }
}
