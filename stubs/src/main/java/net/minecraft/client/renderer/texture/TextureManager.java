// Stand-in for the host's TextureManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The textures bound, in order. */
    public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

    public void func_110577_a(ResourceLocation location) {
        bound.add(location);
    }
}
