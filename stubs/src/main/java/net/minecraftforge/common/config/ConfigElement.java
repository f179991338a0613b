// Stand-in for the host's ConfigElement (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

/** One entry of a config screen: a category with its properties, or one property. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() {
        return category != null ? category.name : property.name;
    }

    @Override
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<IConfigElement>();
        if (category != null) {
            for (Property p : category.getOrderedValues()) children.add(new ConfigElement(p));
        }
        return children;
    }

    @Override
    public void set(Object value) {
        if (property != null) property.set(String.valueOf(value));
    }
}
