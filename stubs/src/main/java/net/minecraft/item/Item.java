// Stand-in for the host's Item (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    private String unlocalizedName;
    protected String iconString;
    public CreativeTabs tab;
    public int maxStackSize = 64;

    public static Item func_150898_a(Block block) {
        // The game reads the registry and may give null; this makes one Item per block.
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item());
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_111206_d(String name) {
        iconString = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 0xFFFFFF;
    }

    /** How fast this item breaks the block: 1 unless it is a tool made for it. */
    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    /** The icon, named by the texture name set on the item. */
    public IIcon getIconIndex(ItemStack stack) {
        final String name = iconString;
        return name == null ? null : () -> name;
    }
}
