// Stand-in for the host's ScaledResolution (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.gui;

public class ScaledResolution {
    private final int width;
    private final int height;

    /** The display at the game's usual GUI scale of 2. */
    public ScaledResolution(int displayWidth, int displayHeight) {
        width = displayWidth / 2;
        height = displayHeight / 2;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
