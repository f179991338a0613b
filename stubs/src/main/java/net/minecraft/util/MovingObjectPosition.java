// Stand-in for the host's MovingObjectPosition (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public class MovingObjectPosition {
    public int blockX;
    public int blockY;
    public int blockZ;
    public Vec3 field_72307_f;

    public MovingObjectPosition(int x, int y, int z, Vec3 hitVec) {
        blockX = x;
        blockY = y;
        blockZ = z;
        field_72307_f = hitVec;
    }
}
