package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

public final class MilkBabyFix {
    @SubscribeEvent
    public void onEntityInteract(EntityInteractEvent e) {
        // Safety check #1: Make sure we have a target entity
        if (e.target == null) return;
        
        // Safety check #2: Make sure we have a player
        if (e.entityPlayer == null) return;
        
        // Safety check #3: Make sure player has held item
        ItemStack held = e.entityPlayer.func_70694_bm();
        if (held == null) return;

        // Check for baby cow
        if (e.target instanceof EntityCow) {
            EntityCow cow = (EntityCow) e.target;
            // A bucket used on a baby cow is cancelled, so no milk is given.
            if (cow.func_70631_g_() && held.func_77973_b() == Items.field_151133_ar) {
                e.setCanceled(true);
                return;
            }
        }

        // Check for baby mooshroom
        if (e.target instanceof EntityMooshroom) {
            EntityMooshroom shroom = (EntityMooshroom) e.target;
            // A bowl used on a baby mooshroom is cancelled, so no stew is given.
            if (shroom.func_70631_g_() && held.func_77973_b() == Items.field_151054_z) {
                e.setCanceled(true);
                return;
            }
        }
    }
}
