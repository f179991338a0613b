/*
 * Plays "random.splash" whenever an EntityItem goes from out of water to in water, in worlds where
 * field_72995_K is false. At the END phase of each world tick, it removes map entries for items
 * that no longer exist. It then checks every EntityItem in field_72996_f against the state stored
 * in wasInWater and stores the new state. One registered instance holds the map for all worlds.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;

public class ItemSplashFix {
    /**
     * Items missing from the map count as out of water, so an item that is already in water on its
     * first check splashes once.
     */
    private final Map<EntityItem, Boolean> wasInWater = new WeakHashMap<EntityItem, Boolean>();

    public static void register() {
        FMLCommonHandler.instance().bus().register(new ItemSplashFix());
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        World w = e.world;
        if (w.field_72995_K) return;

        // Drop entries for items that no longer exist
        if (!wasInWater.isEmpty()) {
            // Entries are deleted through the entry-set iterator so the map can change while it is
            // walked.
            for (Iterator<Map.Entry<EntityItem, Boolean>> it = wasInWater.entrySet().iterator(); it.hasNext();) {
                Map.Entry<EntityItem, Boolean> en = it.next();
                EntityItem ei = en.getKey();
                if (ei == null || ei.field_70128_L) it.remove();
            }
        }

        for (Object o : w.field_72996_f) {
            if (!(o instanceof EntityItem)) continue;
            EntityItem item = (EntityItem) o;
            boolean nowInWater = isInWater(item);
            // The containsKey check avoids unboxing a null from get.
            boolean prev = wasInWater.containsKey(item) ? wasInWater.get(item).booleanValue() : false;
            if (nowInWater && !prev) {
                // The last argument varies from 0.9 to 1.1 using the world's field_73012_v.
                w.func_72908_a(item.field_70165_t, item.field_70163_u, item.field_70161_v, "random.splash", 0.4F,
                        0.9F + w.field_73012_v.nextFloat() * 0.2F);
            }
            wasInWater.put(item, nowInWater);
        }
    }

    /**
     * Checks a single block: the item's x and z, and field_72338_b plus 0.01, each floored. With a
     * base of 63.995, floor(64.005) gives 64, so layer 64 is checked rather than 63. Any block
     * whose material is Material.field_151586_h counts.
     */
    private boolean isInWater(EntityItem it) {
        World w = it.field_70170_p;
        int bx = (int) Math.floor(it.field_70165_t);
        int by = (int) Math.floor(it.field_70121_D.field_72338_b + 0.01D);
        int bz = (int) Math.floor(it.field_70161_v);
        Block b = w.func_147439_a(bx, by, bz);
        return b != null && b.func_149688_o() == Material.field_151586_h;
    }
}
