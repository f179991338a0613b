// Stand-in for the host's Vec3 (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public class Vec3 {
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    public static Vec3 func_72443_a(double x, double y, double z) {
        Vec3 v = new Vec3();
        v.field_72450_a = x;
        v.field_72448_b = y;
        v.field_72449_c = z;
        return v;
    }
}
