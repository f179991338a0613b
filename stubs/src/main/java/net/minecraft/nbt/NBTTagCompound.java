// Stand-in for the host's NBTTagCompound (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.nbt;

import java.util.TreeMap;

public class NBTTagCompound {
    private final TreeMap<String, Object> tags = new TreeMap<String, Object>();

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void setDouble(String key, double value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        Object v = tags.get(key);
        // A key holding a double gives 0 here, unlike the real class, which converts any number
        // tag.
        return v instanceof Integer ? (Integer) v : 0;
    }

    public double getDouble(String key) {
        Object v = tags.get(key);
        return v instanceof Double ? (Double) v : 0;
    }

    public String func_74779_i(String key) {
        Object v = tags.get(key);
        return v instanceof String ? (String) v : "";
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
