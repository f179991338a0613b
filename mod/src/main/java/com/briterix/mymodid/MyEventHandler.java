/*
 * Listens for living deaths and, for players only, logs the death spot and stores it in
 * MyMod.BackPositions so the back command can return there.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class MyEventHandler {

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;

            MyMod.LOG.info(player.getDisplayName() + " died, setting up back position at : " + player.field_70165_t + "," + player.field_70163_u + "," + player.field_70161_v);
            // put replaces any earlier entry for this player, so only the latest death or teleport
            // origin is kept.
            MyMod.BackPositions.put(player, new Location(player));
        }
    }
}
