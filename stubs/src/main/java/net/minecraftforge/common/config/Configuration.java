// Stand-in for the host's Configuration (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Forge's .cfg file: categories "name {" ... "}", typed lines "B:name=value", "#" comments. */
public class Configuration {
    public final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        // A missing file is simply skipped here, whereas Forge's load first makes the parent
        // folders and creates the file.
        if (!file.exists()) return;
        try {
            ConfigCategory category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                    int eq = line.indexOf('=');
                    String name = line.substring(2, eq);
                    Property p = category.get(name);
                    if (p == null) category.put(name, new Property(name, line.substring(eq + 1), line.charAt(0)));
                    else p.set(line.substring(eq + 1));
                }
            }
            resetChangedState();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (ConfigCategory category : categories.values()) {
            lines.add("");
            lines.add(category.name + " {");
            for (Property p : category.getOrderedValues()) {
                if (p.comment != null) lines.add("    # " + p.comment);
                lines.add("    " + p.type + ":" + p.name + "=" + p.getString());
            }
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        resetChangedState();
    }

    private void resetChangedState() {
        changed = false;
        for (ConfigCategory c : categories.values()) c.resetChangedState();
    }

    public boolean hasChanged() {
        boolean any = changed;
        for (ConfigCategory c : categories.values()) any |= c.hasChanged();
        return any;
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            category = new ConfigCategory(name);
            categories.put(name, category);
            changed = true;
        }
        return category;
    }

    /** The property, added with its default when missing; the comment is always the given one. */
    private Property get(String category, String key, String defaultValue, String comment, char type) {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        if (p == null) {
            p = new Property(key, defaultValue, type);
            cat.put(key, p);
        }
        p.comment = comment;
        return p;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        // A stored value that does not parse as the asked type is kept here, whereas Forge's typed
        // get methods reset such a value to the given default.
        return get(category, key, Boolean.toString(defaultValue), comment, 'B');
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), comment, 'I');
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, Double.toString(defaultValue), comment, 'D');
    }
}
