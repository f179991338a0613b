// Stand-in for the host's AxisAlignedBB (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public class AxisAlignedBB {
    public double minX;
    public double field_72338_b;
    public double minZ;
    public double maxX;
    public double field_72337_e;
    public double maxZ;

    public void setBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = x1;
        field_72338_b = y1;
        minZ = z1;
        maxX = x2;
        field_72337_e = y2;
        maxZ = z2;
    }
}
