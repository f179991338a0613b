/*
 * Checks the MySuperProjectile entity: its registration name, its first moves when the player
 * throws it at speed 2, and its explosion on hitting a block. It also checks that 500 updates
 * neither kill it nor leave its chunk unloaded, and that its life count is kept through both NBT
 * and spawn data.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;

public class SuperProjectileTest {

    @Test
    public void aThrownProjectileFliesAlongTheLookAndExplodesOnABlock() throws Exception {
        Game.start(Side.SERVER);
        assertEquals(MySuperProjectile.class, EntityRegistry.ENTITIES.get("mc17101.MySuperProjectile"));
        EntityPlayerMP player = Game.player();
        World world = player.field_70170_p;
        world.setBlock(0, 65, 6, Blocks.field_150417_aV, 0);

        MySuperProjectile shot = new MySuperProjectile(world, player, 2.0F);
        assertEquals(65.62, shot.field_70163_u, 1e-6);
        world.func_72838_d(shot);
        Game.tick();
        // After one tick z is 2.5, the speed along z has been scaled by 0.999, and the vertical
        // speed is -0.005. Moves of about 2 per tick then carry it to about 6.5 within two more
        // ticks, into the block at 0,65,6.
        assertEquals(2.5, shot.field_70161_v, 1e-6);
        assertEquals(2.0 * 0.999, shot.field_70179_y, 1e-6);
        assertEquals(-0.005, shot.field_70181_x, 1e-6);
        Game.tick();
        Game.tick();
        assertTrue(shot.field_70128_L);
        assertTrue(world.explosions.get(0).endsWith(" 4.0 true true"));
    }

    @Test
    public void itDiesAfter500TicksAndKeepsItsAirTimeAndLoadsChunks() throws Exception {
        Game.start(Side.SERVER);
        World world = Game.player().field_70170_p;
        MySuperProjectile shot = new MySuperProjectile(world);
        shot.func_70107_b(1000, 200, 1000);
        assertFalse(world.func_72863_F().func_73149_a(62, 62));
        // Block 1000 lies in chunk 62, because 1000 / 16 rounds down to 62.
        for (int i = 0; i < 500; i++) shot.func_70071_h_();
        assertTrue(world.func_72863_F().func_73149_a(62, 62));
        assertFalse(shot.field_70128_L);

        NBTTagCompound nbt = new NBTTagCompound();
        shot.func_70109_d(nbt);
        ByteBuf spawnData = Unpooled.buffer();
        shot.writeSpawnData(spawnData);
        MySuperProjectile saved = new MySuperProjectile(world);
        saved.readFromNBT(nbt);
        MySuperProjectile sent = new MySuperProjectile(world);
        sent.readSpawnData(spawnData);
        assertEquals(500, nbt.func_74762_e("life"));
        saved.func_70071_h_();
        sent.func_70071_h_();
        // Both copies die on their next update, so the life count of 500 survived both paths.
        assertTrue(saved.field_70128_L && sent.field_70128_L);
    }
}
