// Stand-in for the host's Items (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151054_z = new Item().func_77655_b("bowl");
    public static final Item field_151133_ar = new Item().func_77655_b("bucket").func_77625_d(16);
}
