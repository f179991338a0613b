// Stand-in for the host's ItemArmor (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int field_77879_b;
    public final int armorType;

    public ItemArmor(int damageReduceAmount, int armorType) {
        this.field_77879_b = damageReduceAmount;
        this.armorType = armorType;
        func_77625_d(1);
    }
}
