package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * QoL micro-fix: make axes break ladders at a proper speed.
 *
 * Forge's PlayerEvent.BreakSpeed fires after the vanilla break speed is
 * computed, so for ladders the speed can be raised to what the held item
 * achieves against wooden planks.
 */
public final class LadderAxeSpeedFix {

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed e) {
        // Target vanilla ladders by object identity.
        if (e.block != Blocks.field_150468_ap) return;

        final ItemStack held = e.entityPlayer.func_70694_bm();
        // Bare hands leave the vanilla speed untouched.
        if (held == null) return;

        // Let the item decide: use its strength against planks as the reference.
        final float toolStrength = held.func_77973_b().func_150893_a(held, Blocks.field_150344_f);
        // A strength of 1 is treated as not effective against planks, so such items get no boost.
        if (toolStrength > 1F) {
            // Never lower the speed; only raise it.
            e.newSpeed = Math.max(e.newSpeed, toolStrength);
        }
    }
}
