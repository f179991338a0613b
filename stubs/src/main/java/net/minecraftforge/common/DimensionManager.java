// Stand-in for the host's DimensionManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class DimensionManager {
    public static File getCurrentSaveRootDirectory() {
        return MinecraftServer.func_71276_C().worldDir;
    }
}
