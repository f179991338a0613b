/*
 * Plays a splash sound on the server when a dropped item moves into a water block. At the end of
 * each world tick it compares every item's in-water state with the state stored on the previous
 * tick. On a dry-to-wet change it plays the sound, unless the same packed block position splashed
 * within the throttle window. A static table of last-splash ticks drives that throttle and is
 * pruned once it grows large.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;

public class ItemSplashFix {

    private static final String SOUND_ID = "random.splash";

    /**
     * Weak keys let entries go once an item is no longer referenced elsewhere. An item missing
     * from this map counts as dry, so an item already in water when first seen splashes once.
     */
    private final Map<EntityItem, Boolean> wasInWater = new WeakHashMap<EntityItem, Boolean>();

    // Per-voxel cooldown table: packed block pos -> last tick splashed
    private static final Map<Long, Integer> LAST_POS_TICK = new HashMap<Long, Integer>();
    /**
     * Pruning starts only at this size, and then drops entries more than GC_OLDER_THAN_TICKS
     * behind the current tick.
     */
    private static final int GC_THRESHOLD_ENTRIES = 4096;
    private static final int GC_OLDER_THAN_TICKS = 200; // 10s

    public static void register() {
        FMLCommonHandler.instance().bus().register(new ItemSplashFix());
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent e) {
        if (e == null || e.world == null || e.phase != TickEvent.Phase.END) return;
        World w = e.world;
        if (w.field_72995_K) return; // skip client

        // Config values are re-read every tick. A negative throttle becomes 0, which means no
        // throttle, and a max pitch below the min is raised to the min.
        final int clusterTicks = Math.max(0, ModConfig.itemSplashClusterThrottleTicks);
        final float vol = clamp(ModConfig.itemSplashVolume, 0.0f, 1.0f);
        final float pMin = ModConfig.itemSplashPitchMin;
        final float pMax = Math.max(pMin, ModConfig.itemSplashPitchMax);
        final long now = w.func_82737_E();

        @SuppressWarnings("unchecked")
        List<Object> list = w.field_72996_f; // raw entity list in 1.7.10
        int n = list.size();
        for (int i = 0; i < n; i++) {
            Object o = list.get(i);
            if (!(o instanceof EntityItem)) continue;
            EntityItem item = (EntityItem) o;

            boolean nowInWater = isInWater(item);
            boolean prev = wasInWater.containsKey(item) ? wasInWater.get(item).booleanValue() : false;
            if (nowInWater && !prev) {
                // Per-voxel cluster throttle (water blocks)
                int bx = floor(item.field_70165_t);
                int by = floor(item.field_70121_D.field_72338_b + 0.01D); // nudge to lower half
                int bz = floor(item.field_70161_v);
                long key = packPos(bx, by, bz);

                Integer last = LAST_POS_TICK.get(key);
                // Example with clusterTicks 5: last 100 and now 104 gives 4, so the sound is
                // skipped; now 105 gives 5, so it plays.
                if (last == null || (now - last.intValue()) >= clusterTicks) {
                    // Vanilla overload: (x, y, z, soundId, volume, pitch)
                    w.func_72908_a(item.field_70165_t, item.field_70163_u,
                                   item.field_70161_v, SOUND_ID, vol, randPitch(w, pMin, pMax));
                    LAST_POS_TICK.put(key, (int) now);
                    maybeGc(now);
                }
            }
            // The state is stored every tick, wet or dry, so leaving the water and re-entering
            // counts as a new entry.
            wasInWater.put(item, nowInWater);
        }
    }

    private static int floor(double d) {
        int i = (int) d;
        // A cast truncates toward zero, so negative values are stepped down: -0.5 casts to 0 and
        // then becomes -1, while 2.7 gives 2.
        return d < i ? i - 1 : i;
    }

    private static boolean isInWater(EntityItem it) {
        World w = it.field_70170_p;
        int bx = floor(it.field_70165_t);
        int by = floor(it.field_70121_D.field_72338_b + 0.01D);
        int bz = floor(it.field_70161_v);
        Block b = w.func_147439_a(bx, by, bz);
        return b != null && b.func_149688_o() == Material.field_151586_h;
    }

    // Simple, collision-resistant enough for farms
    private static long packPos(int x, int y, int z) {
        // 26 bits X, 10 bits Y, 26 bits Z (unsigned)
        long lx = (x & 0x3FFFFFFL);
        long ly = (y & 0x3FFL);
        long lz = (z & 0x3FFFFFFL);
        // Bits 0-25 hold x, bits 26-35 hold y and bits 36-61 hold z. Positions whose y differs by
        // 1024, or whose x or z differs by 2^26, share a key.
        return lx | (ly << 26) | (lz << 36);
    }

    private static float randPitch(World w, float min, float max) {
        if (max <= min) return min;
        return min + (w.field_73012_v.nextFloat() * (max - min));
    }

    private static float clamp(float v, float lo, float hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    private static void maybeGc(long now) {
        if (LAST_POS_TICK.size() < GC_THRESHOLD_ENTRIES) return;
        Iterator<Map.Entry<Long, Integer>> it = LAST_POS_TICK.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, Integer> e = it.next();
            // Example: at tick 1000 an entry from tick 700 is 300 old and is removed, while one
            // from tick 850 is 150 old and stays.
            if ((now - e.getValue().intValue()) > GC_OLDER_THAN_TICKS) {
                it.remove();
            }
        }
    }
}
