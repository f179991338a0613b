/*
 * Covers several server-side gameplay changes by posting Forge events and then reading back the
 * world's blocks, the player's chat and the world's sound log. One server, player and world are
 * shared by every test in the class, so each test works at its own coordinates. rightClick posts a
 * right-click on a block, with face 1, and returns what the bus returns: true when a handler
 * cancelled the event. sounds keeps the logged entries whose name matches exactly.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameplayFixesTest {
    private static EntityPlayerMP player;
    private static World world;

    @BeforeClass
    public static void start() throws Exception {
        Game.start(Side.SERVER);
        player = Game.player();
        world = player.field_70170_p;
    }

    private static boolean rightClick(int x, int y, int z, World in) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, 1, in));
    }

    private static List<String> sounds(String name) {
        // The trailing space stops a name from matching a longer sound name that starts the same
        // way.
        return world.sounds.stream().filter(s -> s.startsWith(name + " ")).collect(Collectors.toList());
    }

    @Test
    public void rightClickingABedByDaySetsTheSpawnAtItsHead() {
        // a bed facing north: foot at z 10, head one block north
        world.setBlock(10, 64, 10, Blocks.field_150324_C, 2);
        // Metadata 2 | 8 = 10 keeps the same facing and adds the head bit.
        world.setBlock(10, 64, 9, Blocks.field_150324_C, 2 | 8);
        // At time 13000 the click is not cancelled and no spawn is set.
        world.setWorldTime(13000);
        assertFalse(rightClick(10, 64, 10, world));
        assertNull(player.getBedLocation(0));
        // In dimension -1 the same click is left alone as well.
        World nether = player.mcServer.worldServerForDimension(-1);
        nether.setBlock(10, 64, 10, Blocks.field_150324_C, 2);
        assertFalse(rightClick(10, 64, 10, nether));

        // At time 1000 the click is cancelled and the spawn is set at the head, 10,64,9, not at
        // the clicked foot.
        world.setWorldTime(1000);
        assertTrue(rightClick(10, 64, 10, world));
        assertEquals(new ChunkCoordinates(10, 64, 9), player.getBedLocation(0));
        // The last chat line confirms the new spawn in green.
        IChatComponent message = player.chat.get(player.chat.size() - 1);
        assertEquals("Respawn point set", message.getUnformattedText());
        assertEquals(EnumChatFormatting.GREEN, message.func_150256_b().getColor());
    }

    @Test
    public void bedsStepOnClothAndAPlacedBedSoundsOncePerTick() {
        // Beds use field_149775_l as their step sound, and field_150438_bZ uses field_149777_j.
        assertEquals(Block.field_149775_l, Blocks.field_150324_C.stepSound);
        assertEquals(Block.field_149777_j, Blocks.field_150438_bZ.stepSound);
        int before = sounds("step.cloth").size();
        // Placing the foot and the head (meta 8) in the same tick makes one step.cloth sound;
        // after a tick, the next placement sounds again.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(world, 3, 64, 3, Blocks.field_150324_C, 0, player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(world, 3, 64, 4, Blocks.field_150324_C, 8, player));
        assertEquals(before + 1, sounds("step.cloth").size());
        Game.tick();
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(world, 5, 64, 3, Blocks.field_150324_C, 0, player));
        assertEquals(before + 2, sounds("step.cloth").size());
    }

    @Test
    public void aLoadedChickensEggTimerIsOnlyShortenedToTheSavedOne() {
        EntityChicken chicken = new EntityChicken(world);
        world.func_72838_d(chicken);
        Game.tick();
        // The timer kept for this chicken is sampled after one tick and must be positive; the NBT
        // saved next is what each copy below is loaded from.
        int sampled = ChickenEggTimer.get(chicken).getTimer();
        assertTrue(sampled > 0);
        NBTTagCompound saved = new NBTTagCompound();
        chicken.func_70109_d(saved);

        EntityChicken loaded = new EntityChicken(world);
        loaded.readFromNBT(saved);
        // A loaded chicken whose field_70887_j is 500 above the saved value is cut back to the
        // saved value once it joins the world.
        loaded.field_70887_j = sampled + 500;
        world.func_72838_d(loaded);
        assertEquals(sampled, loaded.field_70887_j);

        EntityChicken sooner = new EntityChicken(world);
        sooner.readFromNBT(saved);
        // One 500 below keeps its own lower value, so loading can only shorten the timer.
        sooner.field_70887_j = sampled - 500;
        world.func_72838_d(sooner);
        assertEquals(sampled - 500, sooner.field_70887_j);
    }

    @Test
    public void theRecipesMakeChiseledBricksPackedIceAndSmoothSandstoneFromPlainOnly() {
        CraftingManager crafting = CraftingManager.func_77594_a();
        // Two slabs of meta 5 stacked in a 1 × 2 grid craft meta 3.
        ItemStack slab = new ItemStack(Blocks.field_150333_U, 1, 5);
        ItemStack bricks = crafting.craft(1, 2, slab, slab);
        assertEquals(3, bricks.func_77960_j());
        ItemStack ice = new ItemStack(Blocks.field_150432_aD);
        // getClass throws on a null result, so this checks only that nine of this block, in a 3 ×
        // 3 grid, craft into something.
        assertEquals(ItemStack.class, crafting.craft(3, 3, ice, ice, ice, ice, ice, ice, ice, ice, ice).getClass());
        ItemStack plain = new ItemStack(Blocks.field_150322_A, 1, 0);
        ItemStack chiseled = new ItemStack(Blocks.field_150322_A, 1, 1);
        // Four of meta 0 in a 2 × 2 grid give meta 2; four of meta 1 give nothing, so only the
        // plain kind is accepted.
        assertEquals(2, crafting.craft(2, 2, plain, plain, plain, plain).func_77960_j());
        assertNull(crafting.craft(2, 2, chiseled, chiseled, chiseled, chiseled));
    }

    /**
     * Puts the item in main-inventory slot 0, posts BreakSpeed with metadata 0 and the given
     * speed, and returns the newSpeed the handlers leave.
     */
    private static float breakSpeed(Block block, ItemStack held, float speed) {
        player.field_71071_by.mainInventory[0] = held;
        PlayerEvent.BreakSpeed e = new PlayerEvent.BreakSpeed(player, block, 0, speed);
        MinecraftForge.EVENT_BUS.post(e);
        return e.newSpeed;
    }

    @Test
    public void axesBreakLaddersAsPlanksAndEfficiencySpeedsUpPackedIce() {
        // An axe of strength 6 raises the speed on field_150468_ap from 1 to 6; with an empty hand
        // the speed stays 1.
        assertEquals(6F, breakSpeed(Blocks.field_150468_ap, new ItemStack(new ItemAxe(6F)), 1F), 0F);
        assertEquals(1F, breakSpeed(Blocks.field_150468_ap, null, 1F), 0F);
        ItemStack pick = new ItemStack(new ItemPickaxe(6F));
        pick.addEnchantment(Enchantment.field_77349_p, 2);
        // Enchantment field_77349_p at level 2 raises the pickaxe's 6 on field_150403_cj to 6 ×
        // 1.6 = 9.6, while an unenchanted pickaxe stays at 6.
        assertEquals(6F * 1.6F, breakSpeed(Blocks.field_150403_cj, pick, 6F), 1e-5F);
        assertEquals(6F, breakSpeed(Blocks.field_150403_cj, new ItemStack(new ItemPickaxe(6F)), 6F), 0F);
    }

    private static boolean use(ItemStack held, net.minecraft.entity.Entity target) {
        player.field_71071_by.mainInventory[0] = held;
        // Returns true when a handler cancelled the interaction.
        return MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, target));
    }

    @Test
    public void babiesGiveNoMilkOrStew() {
        EntityCow calf = new EntityCow(world);
        // A growing age of -24000 makes both animals babies; using these items on them is
        // cancelled, while the same items used on adults are not.
        calf.setGrowingAge(-24000);
        EntityMooshroom baby = new EntityMooshroom(world);
        baby.setGrowingAge(-24000);
        assertTrue(use(new ItemStack(Items.field_151133_ar), calf));
        assertTrue(use(new ItemStack(Items.field_151054_z), baby));
        assertFalse(use(new ItemStack(Items.field_151133_ar), new EntityCow(world)));
        assertFalse(use(new ItemStack(Items.field_151054_z), new EntityMooshroom(world)));
    }

    @Test
    public void anItemFallingIntoWaterSplashesOncePerBlockAndThrottle() {
        // One water block, with two items dropped just above it, 0.1 apart.
        world.setBlock(20, 64, 20, Blocks.field_150355_j, 0);
        int before = sounds("random.splash").size();
        world.func_72838_d(new EntityItem(world, 20.5, 65.2, 20.5, new ItemStack(Items.field_151054_z)));
        world.func_72838_d(new EntityItem(world, 20.5, 65.3, 20.5, new ItemStack(Items.field_151054_z)));
        // Within four ticks the pair makes a single splash; its field after the coordinates is
        // 0.2, and the next field lies between 0.9 and 1.1.
        Game.ticks(4);
        List<String> splashes = sounds("random.splash");
        assertEquals(before + 1, splashes.size());
        String[] s = splashes.get(before).split(" ");
        assertEquals(0.2F, Float.parseFloat(s[4]), 1e-6F);
        float pitch = Float.parseFloat(s[5]);
        assertTrue(pitch >= 0.9F && pitch <= 1.1F);
    }
}
