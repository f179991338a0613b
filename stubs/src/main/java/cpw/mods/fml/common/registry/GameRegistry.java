// Stand-in for FML's GameRegistry (host class, not the real one).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;

public class GameRegistry {
    public static void registerItem(Item item, String name) {
        Item.field_150901_e.putObject(Loader.instance().activeModId() + ":" + name, item);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        addShapedRecipe(output, params);
    }

    /** Rows of the pattern first, then pairs of a key character and a Block, Item or ItemStack. */
    public static void addShapedRecipe(ItemStack output, Object... params) {
        int i = 0;
        StringBuilder rows = new StringBuilder();
        int width = 0;
        int height = 0;
        // Unlike the game's CraftingManager, a String[] of rows is not accepted here; rows must be
        // separate String arguments.
        while (params[i] instanceof String) {
            String row = (String) params[i++];
            width = row.length();
            height++;
            rows.append(row);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) {
            Object in = params[i + 1];
            ItemStack stack = in instanceof ItemStack ? (ItemStack) in
                    : in instanceof Block ? new ItemStack((Block) in, 1, 32767) : new ItemStack((Item) in, 1, 32767);
            keys.put((Character) params[i], stack);
        }
        ItemStack[] items = new ItemStack[width * height];
        for (int k = 0; k < items.length; k++) {
            ItemStack s = keys.get(rows.charAt(k));
            items[k] = s == null ? null : s.func_77946_l();
        }
        CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(width, height, items, output));
    }
}
