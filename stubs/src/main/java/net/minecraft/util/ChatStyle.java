// Stand-in for the host's ChatStyle (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public class ChatStyle {
    private EnumChatFormatting color;

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.color = color;
        return this;
    }

    public EnumChatFormatting getColor() {
        return color;
    }
}
