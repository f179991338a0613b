// Stand-in for the host's WorldClient (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient(int dimension) {
        super(dimension, true);
    }
}
