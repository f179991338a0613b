/*
 * Checks that projectile explosion sounds reach the client only after a delay, only once for
 * shells close together, and only in the player's own world. fire places a projectile at height
 * 64, runs one server tick with it alive and then kills it; each test watches the client sound
 * handler's played list. TankShell is a bare entity, while ArtilleryBullet writes Type
 * d20_artillery into its saved data and is heard with a d20_far sound.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;

public class ExplosionSoundsTest {

    public static class TankShell extends Entity {
        public TankShell(World world) {
            super(world);
        }
    }

    public static class ArtilleryBullet extends Entity {
        public ArtilleryBullet(World world) {
            super(world);
        }

        @Override
        protected void func_70014_b(NBTTagCompound nbt) {
            nbt.func_74778_a("Type", "d20_artillery");
        }
    }

    private static Entity fire(Entity projectile, double x) {
        projectile.func_70107_b(x, 64, 0.5);
        Game.player().field_70170_p.func_72838_d(projectile);
        Game.tick();
        // The sound follows the projectile's death: the third test shows that a live shell is
        // never heard.
        projectile.func_70106_y();
        return projectile;
    }

    @Test
    public void aShellIsHeardAfterTheSoundHasTravelledAndOnlyOnceNearby() throws Exception {
        Game.start(Side.CLIENT);
        World world = Game.player().field_70170_p;
        List<ISound> played = Minecraft.func_71410_x().func_147118_V().played;
        played.clear();
        // Two shells 2 blocks apart, both near x 500.
        fire(new TankShell(world), 500.5);
        fire(new TankShell(world), 502.5);
        // Counting from the second shell's death, 27 ticks pass in silence and the 28th brings the
        // sound.
        Game.ticks(27);
        assertTrue(played.isEmpty());
        Game.tick();
        assertEquals(1, played.size());
        ISound sound = played.get(0);
        // Either variant may be chosen; it plays at volume 1 with no attenuation, so the played
        // volume does not fall with distance.
        assertTrue(sound.toString(), sound.getPositionedSoundLocation().toString().matches("mymodid:explo_mid2?"));
        assertEquals(1.0F, sound.getVolume(), 0F);
        assertEquals(ISound.AttenuationType.NONE, sound.getAttenuationType());
        Game.ticks(40);
        // Forty more ticks bring no second sound: the two nearby shells produced one between them.
        assertEquals(1, played.size());
    }

    @Test
    public void aFarPlayerFirstInTheListDoesNotSilenceTheD20ShellForANearOne() throws Exception {
        Game.start(Side.CLIENT);
        EntityPlayerMP near = Game.player();
        // An extra player far away at x -3000 is moved from the end to the front of the server's
        // player list, so any pass over the players meets it first.
        EntityPlayerMP far = near.mcServer.addPlayer("Far");
        far.func_70107_b(-3000, 64, 0.5);
        List<Object> players = near.mcServer.func_71203_ab().field_72404_b;
        players.add(0, players.remove(players.size() - 1));
        List<ISound> played = Minecraft.func_71410_x().func_147118_V().played;
        played.clear();

        // Fired near x -500, far from the extra player; exactly one d20_far sound, variant 1 to 3,
        // must still play within 30 ticks.
        fire(new ArtilleryBullet(near.field_70170_p), -499.5);
        Game.ticks(30);
        assertEquals(1, played.size());
        assertTrue(played.get(0).getPositionedSoundLocation().toString().matches("mymodid:d20_far[123]"));
        // Removing the extra player leaves one player for later tests.
        near.mcServer.removePlayer(far);
    }

    @Test
    public void aShellIsHeardOnlyInItsOwnWorldAndOnlyOnceItIsGone() throws Exception {
        Game.start(Side.CLIENT);
        EntityPlayerMP player = Game.player();
        List<ISound> played = Minecraft.func_71410_x().func_147118_V().played;
        played.clear();
        fire(new TankShell(player.field_70170_p), 500.5);
        // After func_71027_c(-1), the first shell, fired in the world the player left, must stay
        // unheard, and the second shell is made in the player's current world.
        player.func_71027_c(-1);
        Entity shell = new TankShell(player.field_70170_p);
        shell.func_70107_b(500.5, 64, 0.5);
        player.field_70170_p.func_72838_d(shell);
        // For 40 ticks the new shell is still alive and the old one is in the other world, so
        // nothing plays.
        Game.ticks(40);
        assertTrue(played.isEmpty());
        shell.func_70106_y();
        // Once the shell is killed, its sound arrives within 30 ticks.
        Game.ticks(30);
        assertEquals(1, played.size());
        // func_71027_c(0) undoes the move so later tests find the player where they expect.
        player.func_71027_c(0);
    }
}
