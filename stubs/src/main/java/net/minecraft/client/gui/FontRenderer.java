// Stand-in for the host's FontRenderer (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.gui;

public class FontRenderer {
    public int FONT_HEIGHT = 9;
}
