// Stand-in for the host's StatBase (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.stats;

public class StatBase {
    public final String statId;

    public StatBase(String statId) {
        this.statId = statId;
    }
}
