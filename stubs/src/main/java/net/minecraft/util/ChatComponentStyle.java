// Stand-in for the host's ChatComponentStyle (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public abstract class ChatComponentStyle implements IChatComponent {
    private final ChatStyle style = new ChatStyle();

    @Override
    public ChatStyle func_150256_b() {
        return style;
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }
}
