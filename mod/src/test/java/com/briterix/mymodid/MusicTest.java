/*
 * On the client, runs 47999 ticks with nothing played. One more tick must then play exactly one
 * sound, named mymodid:track1, track2 or track3, with no attenuation.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;

import org.junit.Test;

public class MusicTest {

    @Test
    public void aTrackPlaysAsMusicAfter48000Ticks() throws Exception {
        Game.start(Side.CLIENT);
        List<ISound> played = Minecraft.func_71410_x().func_147118_V().played;
        Game.ticks(47999);
        assertTrue(played.isEmpty());
        Game.tick();
        assertEquals(1, played.size());
        assertTrue(played.get(0).getPositionedSoundLocation().toString().matches("mymodid:track[123]"));
        assertEquals(ISound.AttenuationType.NONE, played.get(0).getAttenuationType());
    }
}
