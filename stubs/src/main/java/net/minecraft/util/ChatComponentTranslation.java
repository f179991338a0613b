// Stand-in for the host's ChatComponentTranslation (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

import net.minecraft.client.resources.I18n;

public class ChatComponentTranslation extends ChatComponentStyle {
    public final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getUnformattedText() {
        return I18n.func_135052_a(key, args);
    }
}
