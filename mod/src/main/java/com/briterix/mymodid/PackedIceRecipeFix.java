package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Packed Ice tweaks:
 *  - Recipe: 9x Ice -> 1x Packed Ice
 *  - Mining speed: scales with Efficiency on pickaxes
 *      newSpeed *= (1 + 0.30 * efficiencyLevel)
 *
 * Safe: no removal of vanilla recipes, no item registry changes.
 */
public final class PackedIceRecipeFix {
    private PackedIceRecipeFix() {}

    /** Register crafting recipe: 3x3 Ice -> Packed Ice. */
    public static void apply() {
        GameRegistry.addShapedRecipe(
                new ItemStack(Blocks.field_150403_cj, 1),
                new Object[]{
                        "III",
                        "III",
                        "III",
                        'I', Blocks.field_150432_aD
                }
        );
    }

    /** Efficiency-driven mining speed tweak (server-safe). */
    public static void register() {
        MinecraftForge.EVENT_BUS.register(new BreakSpeedHandler());
    }

    public static class BreakSpeedHandler {
        /**
         * LOWEST priority means this runs after other handlers, so it scales whatever speed they
         * have already set.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void onBreakSpeed(PlayerEvent.BreakSpeed e) {
            try {
                if (e == null) return;
                if (e.block != Blocks.field_150403_cj) return;
                if (e.entityPlayer == null) return;

                ItemStack held = e.entityPlayer.func_70694_bm();
                if (held == null || !(held.func_77973_b() instanceof ItemPickaxe)) return;

                int eff = EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, held);
                if (eff <= 0) return;

                // Scale from current computed speed (respects vanilla + other mods)
                float base = (e.newSpeed > 0f) ? e.newSpeed : e.originalSpeed;
                if (base <= 0f) return;

                // The scaling is linear: Efficiency V gives base × 2.5, so a base of 4.0 becomes
                // 10.0.
                e.newSpeed = base * (1.0f + 0.30f * eff); // +30% per Efficiency level
            } catch (Throwable ignored) {}
        }
    }
}
