// Stand-in for the host's IResourceManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
