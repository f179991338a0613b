// Stand-in for the host's PositionedSoundRecord (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord extends PositionedSound {
    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
        super(location);
        this.volume = volume;
        this.pitch = pitch;
        this.xPosF = x;
        this.yPosF = y;
        this.zPosF = z;
    }

    /** A sound heard the same everywhere, as the game plays music and menu sounds. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        PositionedSoundRecord sound = new PositionedSoundRecord(location, 1.0F, pitch, 0F, 0F, 0F);
        sound.field_147666_i = ISound.AttenuationType.NONE;
        return sound;
    }
}
