/*
 * Listens on the Forge event bus for right-clicks on bed blocks and, when the world and time
 * checks pass, stores the bed's head position as the player's spawn in the current dimension. The
 * clicked coordinates are shifted from foot to head using the bed metadata, then a green
 * translated chat message is sent and the event is canceled.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** Sets the player's spawn point when a bed is right-clicked during the day. */
public final class BedSpawnFix {
    private BedSpawnFix() {}

    public static void register() {
        // Each call registers another handler instance, so it should run once or the spawn update
        // and message repeat.
        MinecraftForge.EVENT_BUS.register(new BedSpawnFix());
    }

    @SubscribeEvent
    public void onBedRightClick(PlayerInteractEvent e) {
        // Only react to block right-clicks
        if (e.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) return;
        if (e.world.field_72995_K) return; // server-only logic

        World world = e.world;
        Block block = world.func_147439_a(e.x, e.y, e.z);
        if (!(block instanceof BlockBed)) return;

        EntityPlayer player = e.entityPlayer;

        // Surface worlds only
        if (!world.field_73011_w.func_76567_e()) return;

        // Only handle daytime clicks
        boolean isDay = world.func_72935_r();
        if (isDay) {
            // Calculate head position
            int bx = e.x, by = e.y, bz = e.z;
            int meta = world.func_72805_g(bx, by, bz);
            // When this check fails the position moves one block along the direction, e.g.
            // direction 2 clicked at (10,64,10) gives (10,64,9).
            if (!BlockBed.func_149975_b(meta)) {
                // move from the clicked foot towards the head
                int dir = BlockBed.func_149895_l(meta); // 0=south, 1=west, 2=north, 3=east
                // Values outside 0 to 3 match no case and leave the position unchanged.
                switch (dir) {
                    case 0: bz++; break;
                    case 1: bx--; break;
                    case 2: bz--; break;
                    case 3: bx++; break;
                }
            }

            ChunkCoordinates newSpawn = new ChunkCoordinates(bx, by, bz);
            player.setSpawnChunk(newSpawn, false, world.field_73011_w.field_76574_g);

            ChatComponentTranslation msg =
                new ChatComponentTranslation("message.mc17101.bedspawn.set");
            msg.func_150256_b().func_150238_a(EnumChatFormatting.GREEN);
            player.func_145747_a(msg);

            // The event is canceled only on this branch; other clicks pass through untouched.
            e.setCanceled(true);
        }
    }
}
