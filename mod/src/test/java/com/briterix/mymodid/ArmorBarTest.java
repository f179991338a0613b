/*
 * Renders the client's game overlay and reads back the rectangles recorded in Gui.drawn, first
 * with no armour worn and then with three pieces worn, to check that each armour point takes the
 * colour of the piece it comes from. armorBar clears the record before rendering, so each call
 * returns one frame's drawing only.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class ArmorBarTest {

    private static List<String> armorBar() {
        Gui.drawn.clear();
        Minecraft.func_71410_x().field_71456_v.renderGameOverlay(0F, false);
        return Gui.drawn;
    }

    @Test
    public void eachArmourPointIsTintedWithItsPiecesColour() throws Exception {
        Game.start(Side.CLIENT);
        EntityPlayerMP player = Game.player();
        // With no armour worn the bar draws nothing at all, not even empty slots.
        assertTrue(armorBar().isEmpty());

        // Overriding func_82790_a to return pure red fixes this piece's colour whatever its
        // texture.
        ItemArmor red = new ItemArmor(3, 0) {
            @Override
            public int func_82790_a(ItemStack stack, int pass) {
                return 0xFF0000;
            }
        };
        // The first ItemArmor argument matches the points each piece fills below: 3 red, 2 blue, 1
        // grey.
        player.field_71071_by.armorInventory[0] = new ItemStack(red);
        player.field_71071_by.armorInventory[1] = new ItemStack(new ItemArmor(2, 1).func_77655_b("blue").func_111206_d("armortest:blue"));
        ItemStack grey = new ItemStack(new ItemArmor(1, 2).func_77655_b("grey").func_111206_d("armortest:grey"));
        // Enchanting the grey piece adds an extra draw over its point, checked by prefix at index
        // 14 because only its leading colour digits are fixed.
        grey.addEnchantment(Enchantment.field_77349_p, 1);
        player.field_71071_by.armorInventory[2] = grey;

        List<String> bar = armorBar();
        // ten empty slots from the hotbar's left edge, 49 above the bottom
        assertEquals("rect 122 191 16 9 9 9 ffffffff", bar.get(0));
        // Slots sit 8 apart, so the tenth is at 122 + 9 × 8 = 194.
        assertEquals("rect 194 191 16 9 9 9 ffffffff", bar.get(9));
        // points 0-1 red; 2 red and 3 blue: blue across, red over the left half; 4 blue and 5 grey
        assertEquals("rect 122 191 34 9 9 9 ff0000ff", bar.get(10));
        assertEquals("rect 130 191 34 9 9 9 2040c0ff", bar.get(11));
        assertEquals("rect 130 191 34 9 5 9 ff0000ff", bar.get(12));
        assertEquals("rect 138 191 34 9 9 9 808080ff", bar.get(13));
        assertTrue(bar.get(14).startsWith("rect 138 191 34 9 9 9 9933cc"));
        assertEquals("rect 138 191 34 9 5 9 2040c0ff", bar.get(15));
        // Ten empty slots plus six coloured draws at indices 10 to 15 make 16 entries.
        assertEquals(16, bar.size());
    }
}
