// Stand-in for the host's ItemRecord (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class ItemRecord extends Item {
    public final String recordName;

    public ItemRecord(String recordName) {
        this.recordName = recordName;
        func_77625_d(1);
    }

    public ResourceLocation getRecordResource(String name) {
        return new ResourceLocation(name);
    }

    public String func_150927_i() {
        return "C418 - " + recordName;
    }
}
