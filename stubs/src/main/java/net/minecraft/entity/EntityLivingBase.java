// Stand-in for the host's EntityLivingBase (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
    }

    public boolean func_70631_g_() {
        return false;
    }

    public int func_70658_aO() {
        return 0;
    }

    public ItemStack func_70694_bm() {
        return null;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /** The entity dies (a player then respawns where it stands here). */
    public void onDeath() {
        // Cancelling this event has no effect here, unlike the game.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }
}
