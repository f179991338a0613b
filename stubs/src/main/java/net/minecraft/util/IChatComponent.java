// Stand-in for the host's IChatComponent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.util;

public interface IChatComponent {
    ChatStyle func_150256_b();

    /** The text without formatting of this component's style. */
    String getUnformattedText();
}
