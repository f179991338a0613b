/*
 * Checks three things: adding an instance of the local McheliHelicopter entity force-loads the
 * chunk under it after a tick, the chunk is released once the entity is marked dead, and a server
 * restart leaves no forced chunks.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

import org.junit.Test;

public class MCheliChunksTest {

    public static class McheliHelicopter extends Entity {
        public McheliHelicopter(World world) {
            super(world);
        }
    }

    @Test
    public void theChunkUnderAnMcheliEntityStaysLoadedWhileItLives() throws Exception {
        Loader loader = Game.start(Side.SERVER);
        World world = Game.player().field_70170_p;
        Entity heli = new McheliHelicopter(world);
        // Block 100 lies in chunk 6, because 100 / 16 rounds down to 6.
        heli.func_70107_b(100, 64, 100);
        world.func_72838_d(heli);
        Game.tick();
        assertEquals(Collections.singleton(new ChunkCoordIntPair(6, 6)), ForgeChunkManager.getForcedChunks(world));
        heli.func_70106_y();
        Game.tick();
        assertTrue(ForgeChunkManager.getForcedChunks(world).isEmpty());

        Entity left = new McheliHelicopter(world);
        world.func_72838_d(left);
        Game.tick();
        assertEquals(1, ForgeChunkManager.getForcedChunks(world).size());
        // Restarts with the second entity still alive, and the new world starts with no forced
        // chunks.
        loader.startServer();
        assertTrue(ForgeChunkManager.getForcedChunks(Game.player().field_70170_p).isEmpty());
    }
}
