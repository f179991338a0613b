// Stand-in for the host's GL11 (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package org.lwjgl.opengl;

/** Keeps the state that drawing is recorded with; nothing is rendered. */
public class GL11 {
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    private static float[] color = {1F, 1F, 1F, 1F};

    public static void glColor4f(float r, float g, float b, float a) {
        color = new float[] {r, g, b, a};
    }

    /** The current colour as "rrggbbaa". */
    public static String currentColor() {
        StringBuilder s = new StringBuilder();
        for (float c : color) s.append(String.format("%02x", Math.round(c * 255)));
        return s.toString();
    }

    /**
     * These do nothing here; OpenGL pushes and pops the matrix stack.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glEnable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }
}
