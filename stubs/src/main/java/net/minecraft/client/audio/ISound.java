// Stand-in for the host's ISound (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    ResourceLocation getPositionedSoundLocation();

    float getVolume();

    float getPitch();

    AttenuationType getAttenuationType();

    enum AttenuationType { NONE, LINEAR }
}
