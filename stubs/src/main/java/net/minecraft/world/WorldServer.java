// Stand-in for the host's WorldServer (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer(int dimension) {
        super(dimension, false);
    }
}
