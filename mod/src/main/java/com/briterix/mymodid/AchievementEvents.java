/*
 * Awards the mod's two achievements from Forge events, on the side where the world's field_72995_K
 * is false. A right-click on a Blocks.field_150421_aI block while func_70694_bm() returns a
 * CALM4_DISC stack passes DJ_1710 to func_71064_a. Every 80th player tick, the inventory is
 * scanned for ItemRecord items, and COLLECTORS_EDITION is passed once the total reaches 8. Both
 * paths read static fields that ModAchievements.init sets, so init must run first.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class AchievementEvents {
    @SubscribeEvent
    public void onUseJukebox(PlayerInteractEvent e) {
        // Only block right-clicks count; other actions return at once.
        if (e.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) return;
        if (e.world.field_72995_K) return;

        Block clicked = e.world.func_147439_a(e.x, e.y, e.z);
        if (clicked == Blocks.field_150421_aI) {
            ItemStack held = e.entityPlayer.func_70694_bm();
            if (held != null && held.func_77973_b() == ModItems.CALM4_DISC) {
                e.entityPlayer.func_71064_a(ModAchievements.DJ_1710, 1);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // PlayerTickEvent fires in both START and END phases, so filtering to END keeps this to
        // one check per tick.
        if (e.phase != TickEvent.Phase.END) return;
        if (e.player.field_70170_p.field_72995_K) return;
        // Only scan the inventory every 80 ticks
        if (e.player.field_70173_aa % 80 != 0) return;

        int count = countDiscs(e.player.field_71071_by);
        // The threshold is a total of items, not of distinct discs, so eight copies of one disc
        // also pass.
        if (count >= 8) {
            e.player.func_71064_a(ModAchievements.COLLECTORS_EDITION, 1);
        }
    }

    /**
     * Walks slots 0 to func_70302_i_() - 1 and skips null slots. It sums field_77994_a of each
     * slot whose func_77973_b() is an ItemRecord, so slots holding 3 and 5 give 8.
     */
    private int countDiscs(IInventory inv) {
        int count = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s != null && s.func_77973_b() instanceof ItemRecord) {
                count += s.field_77994_a;
            }
        }
        return count;
    }
}
