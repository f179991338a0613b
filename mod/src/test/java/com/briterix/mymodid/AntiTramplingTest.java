/*
 * Starts a server-side game, sets farmland at 7,63,7 and calls Blocks.farmland.func_149746_a there
 * with the player and 3.0F, then requires the block to still be farmland afterwards.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;

import org.junit.Test;

public class AntiTramplingTest {

    @Test
    public void farmlandStaysFarmlandWhenAnEntityFallsOnIt() throws Exception {
        Game.start(Side.SERVER);
        EntityPlayerMP player = Game.player();
        player.field_70170_p.setBlock(7, 63, 7, Blocks.farmland, 0);
        Blocks.farmland.func_149746_a(player.field_70170_p, 7, 63, 7, player, 3.0F);
        assertEquals(Blocks.farmland, player.field_70170_p.func_147439_a(7, 63, 7));
    }
}
