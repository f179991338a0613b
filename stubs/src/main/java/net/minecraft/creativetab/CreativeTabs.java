// Stand-in for the host's CreativeTabs (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");

    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
