// Stand-in for the host's KeyBinding (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    public static final List<KeyBinding> REGISTERED = new ArrayList<KeyBinding>();

    public final String keyDescription;
    public final int keyCode;
    public final String keyCategory;
    private int pressTime;

    /**
     * Unlike the game, this constructor does not register the binding.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
    }

    /** A key is pressed: each binding of that key counts one press. */
    public static void onTick(int keyCode) {
        for (KeyBinding k : REGISTERED) {
            if (k.keyCode == keyCode) k.pressTime++;
        }
    }

    /** True once for each press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
