// Stand-in for the host's SoundHandler (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    /** The sounds played, in order. */
    public final List<ISound> played = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        // Only recorded here; the game plays the sound.
        played.add(sound);
    }
}
