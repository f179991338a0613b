/*
 * Every 48000 to 71999 server ticks, sends one randomly chosen music track to one randomly chosen
 * online player at normal pitch.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class MusicManager {
    private int ticksElapsed = 0;
    /**
     * The first play waits a fixed 48000 ticks; later gaps add up to 23999 random ticks.
     */
    private int nextPlayTime = 48000;
    private final Random random = new Random();

    private final String[] tracks = {
        "mymodid:track1",
        "mymodid:track2",
        "mymodid:track3"
    };

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        ticksElapsed++;

        if (ticksElapsed >= nextPlayTime) {
            playRandomMusic();
            // The counter resets even when no player was online, so that interval is skipped
            // rather than retried.
            ticksElapsed = 0;
            nextPlayTime = 48000 + random.nextInt(24000);
        }
    }

    private void playRandomMusic() {
        List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
        if (players.isEmpty()) return;

        // Only one player hears each play; the list entry is cast to the server player type the
        // send call needs.
        EntityPlayerMP targetPlayer = (EntityPlayerMP) players.get(random.nextInt(players.size()));
        String selectedTrack = tracks[random.nextInt(tracks.length)];

        MyMod.NETWORK.sendTo(new PacketPlaySound(selectedTrack, 1.0f), targetPlayer);
    }
}
