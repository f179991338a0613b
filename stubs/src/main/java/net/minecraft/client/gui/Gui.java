// Stand-in for the host's Gui (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** What was drawn, with the GL colour current at each call, e.g. "rect 10 20 16 9 9 9 ffffffff". */
    public static final List<String> drawn = new ArrayList<String>();

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        drawn.add("rect " + x + " " + y + " " + u + " " + v + " " + width + " " + height + " " + GL11.currentColor());
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        drawn.add("text " + text + " " + x + " " + y + " " + String.format("%06x", color & 0xFFFFFF));
    }
}
