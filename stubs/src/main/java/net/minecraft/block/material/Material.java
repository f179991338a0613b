// Stand-in for the host's Material (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.block.material;

/**
 * Bare markers; the game's materials carry a map colour and properties such as solidity.
 */
public class Material {
    public static final Material field_151586_h = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material air = new Material();
    public static final Material rock = new Material();
    public static final Material ground = new Material();
    public static final Material sand = new Material();
    public static final Material cloth = new Material();
    public static final Material plants = new Material();
    public static final Material glass = new Material();
    public static final Material leaves = new Material();
    public static final Material ice = new Material();
    public static final Material iron = new Material();
    public static final Material portal = new Material();
    public static final Material circuits = new Material();
}
