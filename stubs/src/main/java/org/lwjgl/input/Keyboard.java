// Stand-in for the host's Keyboard (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_F = 33;
}
