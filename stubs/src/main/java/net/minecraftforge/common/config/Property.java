// Stand-in for the host's Property (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common.config;

public class Property {
    public final String name;
    /** B, I, D or S, as the line of the file starts. */
    public final char type;
    private String value;
    public String comment;
    public String languageKey;
    public String minValue;
    public String maxValue;
    private boolean changed;

    /**
     * Takes the type as a char, where Forge's Property takes a Property.Type value for it.
     */
    public Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    public boolean getBoolean(boolean defaultValue) {
        // Only lowercase true or false parse here, whereas Forge's Property lowercases the value
        // first, so TRUE also reads as true.
        return value.equals("true") || value.equals("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    public int getInt(int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getDouble(double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void set(String newValue) {
        changed |= !newValue.equals(value);
        value = newValue;
    }

    public void set(boolean newValue) {
        set(Boolean.toString(newValue));
    }

    public Property setLanguageKey(String key) {
        languageKey = key;
        return this;
    }

    public Property setMinValue(int min) {
        minValue = Integer.toString(min);
        return this;
    }

    public Property setMinValue(double min) {
        minValue = Double.toString(min);
        return this;
    }

    public Property setMaxValue(double max) {
        maxValue = Double.toString(max);
        return this;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
