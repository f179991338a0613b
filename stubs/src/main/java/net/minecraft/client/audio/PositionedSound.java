// Stand-in for the host's PositionedSound (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class PositionedSound implements ISound {
    protected final ResourceLocation location;
    /**
     * Volume and pitch start at 0 here, where the game's PositionedSound starts both at 1.
     */
    protected float volume;
    protected float pitch;
    protected float xPosF;
    protected float yPosF;
    protected float zPosF;
    protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

    protected PositionedSound(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public ResourceLocation getPositionedSoundLocation() {
        return location;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public ISound.AttenuationType getAttenuationType() {
        return field_147666_i;
    }

    @Override
    public String toString() {
        return location + " volume " + volume + " pitch " + pitch + " " + field_147666_i + " at " + xPosF + " " + yPosF + " " + zPosF;
    }
}
