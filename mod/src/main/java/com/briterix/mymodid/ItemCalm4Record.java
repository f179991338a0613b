/*
 * Defines a record item named "calm4" that is placed in CreativeTabs.field_78026_f and given
 * func_77625_d(1). On the client, its sound points at the mc17101 resource records.calm4 and its
 * description at the language key item.record.calm4.desc.
 */
package com.briterix.mymodid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemRecord;
import net.minecraft.util.ResourceLocation;

public class ItemCalm4Record extends ItemRecord {
    public ItemCalm4Record(String recordName) {
        super("calm4");
        func_77637_a(CreativeTabs.field_78026_f);
        func_77625_d(1);
    }

    /**
     * Client-only; every call builds the same mc17101-domain resource.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ResourceLocation getRecordResource(String name) {
        return new ResourceLocation("mc17101", "records.calm4");
    }

    /**
     * The text comes from the language file through I18n, so each language file needs this key.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public String func_150927_i() {
        return I18n.func_135052_a("item.record.calm4.desc");
    }
}
