// Stand-in for the host's ChunkCoordinates (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public class ChunkCoordinates {
    public int posX;
    public int posY;
    public int posZ;

    public ChunkCoordinates(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkCoordinates && ((ChunkCoordinates) o).posX == posX && ((ChunkCoordinates) o).posY == posY
                && ((ChunkCoordinates) o).posZ == posZ;
    }

    @Override
    public int hashCode() {
        return (posX * 31 + posY) * 31 + posZ;
    }
}
