// Stand-in for the host's RegistryNamespaced (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new HashMap<Object, String>();

    public void putObject(String name, Object value) {
        byName.put(name, value);
        names.put(value, name);
    }

    public Object getObject(String name) {
        // Looks the name up as given; the game first adds "minecraft:" to a name without a domain.
        return byName.get(name);
    }

    /** "domain:name" of a registered object, or null. */
    public String func_148750_c(Object value) {
        return names.get(value);
    }
}
