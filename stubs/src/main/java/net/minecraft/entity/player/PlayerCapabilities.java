// Stand-in for the host's PlayerCapabilities (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75100_b;
    public boolean field_75101_c;
}
