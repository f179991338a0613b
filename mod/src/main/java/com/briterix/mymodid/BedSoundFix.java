/*
 * Changes the sound of the block Blocks.field_150324_C and plays one "step.cloth" sound when a
 * player places it. apply() passes Block.field_149775_l to that block's func_149672_a and
 * registers a handler on the Forge event bus. The handler records, for each player, the world tick
 * of its last sound, so the second placement in the same tick stays silent. Each call to apply()
 * registers another handler with its own map.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public final class BedSoundFix {
    private BedSoundFix() {}

    public static void apply() {
        Blocks.field_150324_C.func_149672_a(Block.field_149775_l);
        MinecraftForge.EVENT_BUS.register(new BedPlaceSoundHandler());
    }

    public static final class BedPlaceSoundHandler {
        /**
         * Weak keys let entries for players who are no longer referenced drop out without cleanup.
         * Each value is the func_82737_E() tick of the player's last sound.
         */
        private final Map<EntityPlayer, Long> lastSoundTick = new WeakHashMap<>();

        @SubscribeEvent
        public void onPlace(BlockEvent.PlaceEvent e) {
            if (e.world.field_72995_K) return;
            if (e.placedBlock != Blocks.field_150324_C) return;
            // A null player also fails this test, so p below is never null.
            if (!(e.player instanceof EntityPlayer)) return;

            EntityPlayer p = e.player;
            long nowTick = e.world.func_82737_E();
            Long last = lastSoundTick.get(p);
            // A bed places two blocks; play the sound only once per tick and player
            if (last != null && last.longValue() == nowTick) return;

            // Adding 0.5 to each coordinate places the sound at the centre of the block rather
            // than its corner.
            e.world.func_72908_a(e.x + 0.5D, e.y + 0.5D, e.z + 0.5D, "step.cloth", 0.9F, 1.0F);
            lastSoundTick.put(p, nowTick);
        }
    }
}
