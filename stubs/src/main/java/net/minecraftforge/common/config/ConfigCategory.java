// Stand-in for the host's ConfigCategory (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigCategory {
    public final String name;
    public String languageKey;
    private final Map<String, Property> properties = new LinkedHashMap<String, Property>();
    private List<String> propertyOrder;
    private boolean changed;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public ConfigCategory setLanguageKey(String key) {
        languageKey = key;
        return this;
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public Property get(String key) {
        return properties.get(key);
    }

    /**
     * Returns nothing here, whereas Forge's ConfigCategory implements Map and its put returns the
     * property it replaced.
     */
    public void put(String key, Property property) {
        properties.put(key, property);
        changed = true;
    }

    public Property remove(String key) {
        changed = true;
        return properties.remove(key);
    }

    public ConfigCategory setPropertyOrder(List<String> order) {
        propertyOrder = order;
        return this;
    }

    /** The properties in the set order, then the rest as they were added. */
    public List<Property> getOrderedValues() {
        List<Property> ordered = new ArrayList<Property>();
        if (propertyOrder != null) {
            for (String key : propertyOrder) {
                if (properties.containsKey(key)) ordered.add(properties.get(key));
            }
        }
        for (Property p : properties.values()) {
            if (!ordered.contains(p)) ordered.add(p);
        }
        return ordered;
    }

    public boolean hasChanged() {
        boolean any = changed;
        for (Property p : properties.values()) any |= p.hasChanged();
        return any;
    }

    void resetChangedState() {
        changed = false;
        for (Property p : properties.values()) p.resetChangedState();
    }
}
