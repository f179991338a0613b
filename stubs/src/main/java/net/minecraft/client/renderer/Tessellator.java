// Stand-in for the host's Tessellator (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    /** What was drawn: "start", "vertex x y z u v", "draw". */
    public final List<String> log = new ArrayList<String>();
    public float[] color = {1F, 1F, 1F, 1F};

    public int func_78381_a() {
        log.add("draw");
        return 0;
    }

    public void func_78382_b() {
        log.add("start");
    }

    public void func_78380_c(int brightness) {
    }

    public void func_78369_a(float r, float g, float b, float a) {
        color = new float[] {r, g, b, a};
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        log.add("vertex " + x + " " + y + " " + z + " " + u + " " + v);
    }
}
