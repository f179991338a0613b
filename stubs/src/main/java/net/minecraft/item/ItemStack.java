// Stand-in for the host's ItemStack (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.IIcon;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    /**
     * Enchantments sit in this id-to-level map, not the real ItemStack's NBT list, so a repeated
     * id replaces its level instead of appending.
     */
    private final Map<Integer, Integer> enchantments = new HashMap<Integer, Integer>();

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block) {
        this(block, 1, 0);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public boolean func_77948_v() {
        return !enchantments.isEmpty();
    }

    public IIcon func_77954_c() {
        return item.getIconIndex(this);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void addEnchantment(Enchantment ench, int level) {
        enchantments.put(ench.field_77352_x, level);
    }

    public int getEnchantmentLevel(int id) {
        Integer level = enchantments.get(id);
        return level == null ? 0 : level;
    }
}
