// Stand-in for the host's IChunkProvider (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    boolean func_73149_a(int x, int z);

    void func_73158_c(int x, int z);
}
