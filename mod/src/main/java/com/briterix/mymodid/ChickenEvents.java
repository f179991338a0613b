package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ChickenEvents {

    // 20 = once per second. If you want more frequent saving, set 5 or 10.
    private static final int SAVE_INTERVAL = 20;

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing e) {
        if (e.entity instanceof EntityChicken) {
            ChickenEggTimer.register((EntityChicken) e.entity);
        }
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent e) {
        if (!(e.entityLiving instanceof EntityChicken)) return;
        // The world's remote flag is true on the client; timers are sampled and restored only on
        // the server.
        if (e.entityLiving.field_70170_p.field_72995_K) return; // server only

        EntityChicken chicken = (EntityChicken) e.entityLiving;
        ChickenEggTimer eep = ChickenEggTimer.get(chicken);
        if (eep == null) return;

        // Periodically store the current vanilla timer value
        // field_70887_j = timeUntilNextEgg for EntityChicken
        if (chicken.field_70173_aa % SAVE_INTERVAL == 0) {
            // Sampled every SAVE_INTERVAL ticks, so the stored value can lag the live one by up to
            // 19 ticks with 20.
            eep.setTimer(chicken.field_70887_j);
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent e) {
        // Restore the saved timer when the chicken is loaded back into the world
        Entity ent = e.entity;
        if (!(ent instanceof EntityChicken)) return;
        if (ent.field_70170_p.field_72995_K) return; // server only

        EntityChicken chicken = (EntityChicken) ent;
        ChickenEggTimer eep = ChickenEggTimer.get(chicken);
        if (eep == null) return;

        int saved = eep.getTimer();
        // Values of zero or below, including the -1 default, leave the vanilla timer untouched.
        if (saved <= 0) return; // <=0 means not saved / invalid / already due

        // Only shorten the current timer, never extend it
        if (chicken.field_70887_j > saved) {
            chicken.field_70887_j = saved;
        }
    }
}
