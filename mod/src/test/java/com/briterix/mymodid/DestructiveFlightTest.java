/*
 * Follows the destructive flight mode from the toggle key to the server and back: chat replies,
 * block breaking with sounds and falling blocks, the /df command, and the client's smoke
 * particles. All tests share one client, server and player, so each puts back what it changes: the
 * mode off, warnings and physics on, and the chest slot empty. pressF registers a press of F, runs
 * two client ticks and returns the chat the player received during them.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import com.briterix.mymodid.network.SpawnParticleMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import net.minecraft.client.settings.KeyBinding;

public class DestructiveFlightTest {
    private static Minecraft mc;

    @BeforeClass
    public static void startTheClient() throws Exception {
        Game.start(Side.CLIENT);
        mc = Minecraft.func_71410_x();
    }

    private static List<String> pressF() {
        // The chat count is taken before the press, so only replies caused by this press are
        // returned.
        int before = Game.player().chat.size();
        KeyBinding.onTick(Keyboard.KEY_F);
        mc.runTick();
        mc.runTick();
        return Game.chatSince(before);
    }

    @Test
    public void eachPressOfFTogglesTheModeOnTheServer() {
        assertEquals(Collections.singletonList("\u00a7aDestructive Flight Enabled!"), pressF());
        assertEquals(Collections.singletonList("\u00a7cDestructive Flight Disabled!"), pressF());
        Game.type("/df warning off");
        // With warnings off the toggle still happens but says nothing; the next press turns the
        // mode off again, unseen.
        assertEquals(Collections.emptyList(), pressF());
        pressF();
        Game.type("/df warning on");
    }

    /** Fills the cube of radius 3 round the player's middle with stone, glass at the top and bedrock at the bottom. */
    private static void surround(World world) {
        // x and z run from -3 to 3 and y from 62 to 68: a 7 × 7 × 7 cube of 343 blocks centred on
        // 0,65,0.
        for (int x = -3; x <= 3; x++) {
            for (int y = 62; y <= 68; y++) {
                for (int z = -3; z <= 3; z++) world.setBlock(x, y, z, Blocks.field_150333_U, 0);
            }
        }
        world.setBlock(0, 67, 0, Blocks.field_150359_w, 0);
        world.setBlock(0, 62, 0, Blocks.field_150357_h, 0);
    }

    @Test
    public void flyingInHeroArmourBreaksTheBlocksAroundWithSoundsFallingBlocksAndSmoke() {
        EntityPlayerMP player = Game.player();
        World world = player.field_70170_p;
        // Puts the player in column 0,0 with feet at y 64, inside the cube.
        player.func_70107_b(0.5, 64, 0.5);
        ItemArmor suit = new ItemArmor(8, 1);
        // Registers the suit under fiskheroes:hero_chestplate; the breaking below depends on the
        // feature recognising that name in chest slot 1.
        Item.field_150901_e.putObject("fiskheroes:hero_chestplate", suit);
        surround(world);

        // While the player is on the ground nothing breaks, even with the mode on and the suit
        // worn.
        player.field_70122_E = true;
        player.field_71071_by.armorInventory[1] = new ItemStack(suit);
        pressF();
        Game.tick();
        assertEquals(Blocks.field_150333_U, world.func_147439_a(0, 64, 0));

        // Off the ground, the next tick breaks a sphere round the player: the centre and the glass
        // at 0,67,0 go, while the bedrock at 0,62,0 and the cube's corner at 3,67,3 stay.
        player.field_70122_E = false;
        mc.field_71452_i.particles.clear();
        Game.tick();
        assertEquals(Blocks.field_150350_a, world.func_147439_a(0, 64, 0));
        assertEquals(Blocks.field_150350_a, world.func_147439_a(0, 67, 0));
        assertEquals(Blocks.field_150357_h, world.func_147439_a(0, 62, 0));
        assertEquals(Blocks.field_150333_U, world.func_147439_a(3, 67, 3));
        // The glass sound is centred on the broken glass block, 0.5 67.5 0.5, followed by 3.0.
        assertTrue(world.sounds.stream().anyMatch(s -> s.startsWith("destructiveflight:glass 0.5 67.5 0.5 3.0 ")));
        assertTrue(world.sounds.stream().anyMatch(s -> s.startsWith("destructiveflight:debris ")));
        // Some broken blocks become falling blocks, between 21 and 99 of them, and none has
        // field_145813_c set.
        long falling = world.field_72996_f.stream().filter(e -> e instanceof EntityFallingBlock).count();
        assertTrue(falling > 20 && falling < 100);
        assertTrue(world.field_72996_f.stream().noneMatch(e -> e instanceof EntityFallingBlock && ((EntityFallingBlock) e).field_145813_c));
        // the 123 cells of the sphere less the bedrock and the air below the cube, two puffs each
        assertEquals(2 * 121, mc.field_71452_i.particles.size());

        // A second press turns the mode off; a rebuilt cube then survives a tick even though the
        // player is still off the ground.
        pressF();
        surround(world);
        Game.tick();
        assertEquals(Blocks.field_150333_U, world.func_147439_a(0, 64, 0));
        // Clearing the chest slot leaves the shared player unarmoured for later tests.
        player.field_71071_by.armorInventory[1] = null;
    }

    @Test
    public void dfShowsAndSetsTheFlagsForPlayersOnly() throws Exception {
        // Turning physics off answers in red, and a bare /df then reports both flags with physics
        // Off.
        assertEquals(Arrays.asList("\u00a7cBlock physics disabled!"), Game.type("/df physics off"));
        assertEquals(Arrays.asList("Destructive Flight Messages: On, Physics: Off"), Game.type("/df"));
        // An unknown subcommand prints the full usage, while a bad on/off value prints only that
        // subcommand's usage.
        assertEquals(Arrays.asList("Use: /df warning on|off  ou  /df physics on|off"), Game.type("/df fly"));
        assertEquals(Arrays.asList("Use: /df physics on|off"), Game.type("/df physics maybe"));
        // Tab completion after /df offers the two subcommands, and after physics it offers on and
        // off.
        assertEquals(Arrays.asList("warning", "physics"), Loader.instance().server.getCommandManager().getPossibleCommands(Game.player(), "/df "));
        assertEquals(Arrays.asList("on", "off"), Loader.instance().server.getCommandManager().getPossibleCommands(Game.player(), "/df physics "));

        StringBuilder console = new StringBuilder();
        // A sender that is not a player records whatever it is told, which must be the
        // players-only message.
        ICommandSender notAPlayer = new ICommandSender() {
            public String getCommandSenderName() {
                return "Server";
            }

            public void func_145747_a(IChatComponent message) {
                console.append(message.getUnformattedText());
            }

            public boolean canUseCommand(int level, String command) {
                return true;
            }
        };
        Loader.instance().server.getCommandManager().executeCommand(notAPlayer, "/df");
        assertEquals("This command can only be used by players!", console.toString());

        // A removed and re-added player starts with physics On again, so the flag is kept per
        // player; this also undoes the earlier off.
        Loader.instance().server.removePlayer(Game.player());
        Loader.instance().server.addPlayer("Player");
        assertEquals(Arrays.asList("Destructive Flight Messages: On, Physics: On"), Game.type("/df"));
    }

    @Test
    public void smokeGrowsStepsThroughItsFramesFadesAndDrawsFromItsOwnTexture() {
        mc.field_71452_i.particles.clear();
        // One message sent to everyone within 64 of the point yields two particles, and the first
        // of them is the smoke.
        DestructiveFlightMod.network.sendToAllAround(new SpawnParticleMessage(0.5, 64.5, 0.5, false),
                new NetworkRegistry.TargetPoint(0, 0.5, 64.5, 0.5, 64));
        assertEquals(2, mc.field_71452_i.particles.size());
        EntityFX smoke = mc.field_71452_i.particles.get(0);
        // After 60 client ticks the smoke has scale 15.5 and alpha 0.8.
        for (int i = 0; i < 60; i++) mc.runTick();
        assertEquals(15.5F, smoke.getScale(), 1e-4F);
        assertEquals(0.8F, smoke.getAlpha(), 1e-6F);

        Tessellator.instance.log.clear();
        mc.field_71446_o.bound.clear();
        // Keeping only the smoke means the render below draws nothing else.
        mc.field_71452_i.particles.retainAll(Collections.singleton(smoke));
        mc.field_71452_i.renderParticles(0F);
        // The smoke's own texture is bound first, and the vanilla particle sheet is bound again
        // after it.
        assertEquals(Arrays.asList(new ResourceLocation("destructiveflight", "textures/particles/custom_smoke.png"),
                new ResourceLocation("textures/particle/particles.png")), mc.field_71446_o.bound);
        // 60 ticks at 14 a frame: the fifth frame of twelve, U from 4/12 to 5/12
        String[] corner = Tessellator.instance.log.get(3).split(" ");
        // Field 4 of the fourth logged vertex is its U, which must be the frame's right edge.
        assertEquals(5.0 / 12, Double.parseDouble(corner[4]), 1e-6);

        for (int i = 0; i < 48; i++) mc.runTick();
        // At tick 108, 48 ticks later, alpha has halved to 0.4.
        assertEquals(0.4F, smoke.getAlpha(), 1e-5F);
        for (int i = 0; i < 13; i++) mc.runTick();
        // At tick 121 the particle has been removed.
        assertFalse(mc.field_71452_i.particles.contains(smoke));
    }
}
