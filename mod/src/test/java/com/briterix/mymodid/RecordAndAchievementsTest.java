/*
 * Checks on the client that the calm4 disc is registered under the mc17101 domain with its icon,
 * tab, stack size, record name, sound and description. It also checks that the two achievements
 * sit on the first achievement page, with DJ_1710 as the parent of COLLECTORS_EDITION. DJ_1710 is
 * granted by posting a right-click on a placed block with the disc in slot 0, and
 * COLLECTORS_EDITION is granted only once a third stack of discs is in the inventory.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Test;

public class RecordAndAchievementsTest {

    @Test
    public void theCalm4RecordIsRegisteredWithItsSoundAndDescription() throws Exception {
        Game.start(Side.CLIENT);
        ItemRecord disc = (ItemRecord) ModItems.CALM4_DISC;
        assertEquals("mc17101:record_calm4", Item.field_150901_e.func_148750_c(disc));
        assertEquals("mc17101:record_calm4", new ItemStack(disc).func_77954_c().func_94215_i());
        assertEquals(CreativeTabs.field_78026_f, disc.tab);
        assertEquals(1, disc.maxStackSize);
        assertEquals("calm4", disc.recordName);
        // The record resource gets the mc17101 domain put in front of the given name.
        assertEquals(new ResourceLocation("mc17101:records.calm4"), disc.getRecordResource("records.calm4"));
        assertEquals("C418 - calm4", disc.func_150927_i());
    }

    @Test
    public void theJukeboxAndACollectionOfDiscsGiveTheAchievements() throws Exception {
        Game.start(Side.CLIENT);
        EntityPlayerMP player = Game.player();
        assertTrue(AchievementPage.getAchievementPages().get(0).achievements.contains(ModAchievements.COLLECTORS_EDITION));
        assertEquals(ModAchievements.DJ_1710, ModAchievements.COLLECTORS_EDITION.parentAchievement);

        player.field_70170_p.setBlock(30, 64, 30, Blocks.field_150421_aI, 0);
        player.field_71071_by.mainInventory[0] = new ItemStack(ModItems.CALM4_DISC);
        // The interaction is posted straight to the Forge event bus rather than coming from a real
        // click.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, 30, 64, 30, 1, player.field_70170_p));
        assertTrue(player.stats.containsKey(ModAchievements.DJ_1710));

        player.field_71071_by.mainInventory[1] = new ItemStack(ModItems.CALM4_DISC, 6);
        // 80 ticks run before each check, and the six discs in slot 1 are not yet enough.
        Game.ticks(80);
        assertFalse(player.stats.containsKey(ModAchievements.COLLECTORS_EDITION));
        player.field_71071_by.mainInventory[2] = new ItemStack(ModItems.CALM4_DISC);
        Game.ticks(80);
        assertTrue(player.stats.containsKey(ModAchievements.COLLECTORS_EDITION));
    }
}
