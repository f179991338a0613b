// Stand-in for the host's Enchantment (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment field_77349_p = new Enchantment(32);

    public final int field_77352_x;

    public Enchantment(int id) {
        field_77352_x = id;
    }
}
