// Stand-in for the host's WorldProvider (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.world;

public class WorldProvider {
    public final int field_76574_g;

    public WorldProvider(int dimensionId) {
        field_76574_g = dimensionId;
    }

    /** The overworld is the surface world; the nether and the end are not. */
    public boolean func_76567_e() {
        return field_76574_g == 0;
    }
}
