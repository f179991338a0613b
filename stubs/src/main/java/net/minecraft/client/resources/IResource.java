// Stand-in for the host's IResource (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
