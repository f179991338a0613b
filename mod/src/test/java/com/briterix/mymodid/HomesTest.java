/*
 * Exercises the home and back commands on a server-side game. The helpers move the single player
 * and compare its coordinates exactly. Each test types commands through Game.type and checks where
 * the player ends up, its dimension, the command output and tab completion. Home.homes and
 * MyMod.BackPositions are static, so two of the tests clear them first, and the last test stops
 * and restarts the server to show that homes are kept per world name.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briterix.mymodid.helper.Home;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

public class HomesTest {

    /**
     * Returns the moved player so that a call such as onDeath can follow in the same expression.
     */
    private static EntityPlayerMP at(double x, double y, double z) {
        EntityPlayerMP player = Game.player();
        player.func_70634_a(x, y, z);
        return player;
    }

    private static void assertAt(double x, double y, double z) {
        EntityPlayerMP player = Game.player();
        // Uses exact Double equality with no tolerance, so a teleport must land on exactly the
        // stored values.
        assertEquals(Arrays.asList(x, y, z), Arrays.asList(player.field_70165_t, player.field_70163_u, player.field_70161_v));
    }

    @Test
    public void sethomeAndHomeTeleportAcrossDimensions() throws Exception {
        Game.start(Side.SERVER);
        at(1.5, 64, 1.5);
        Game.type("/sethome");
        at(9.5, 64, 9.5);
        // The second unnamed /sethome replaces the first, so the /home below lands on 9.5, not
        // 1.5.
        Game.type("/sethome");
        Game.player().func_71027_c(-1);
        at(5, 70, 5);
        Game.type("/sethome nether");
        Game.player().func_71027_c(0);
        at(100, 64, 100);

        Game.type("/home");
        assertAt(9.5, 64, 9.5);
        Game.type("/home nether");
        assertAt(5, 70, 5);
        assertEquals(-1, Game.player().field_71093_bK);
        assertTrue(Game.player().mcServer.worldServerForDimension(-1).field_72996_f.contains(Game.player()));
        // An unknown name leaves the player where it was, on the nether spot.
        Game.type("/home nowhere");
        assertAt(5, 70, 5);
    }

    @Test
    public void homeListNamesThePlayersHomesAndCompletesThem() throws Exception {
        Loader loader = Game.start(Side.SERVER);
        Home.homes.clear();
        Game.type("/sethome base");
        Game.type("/sethome bunker");
        Game.type("/sethome mine");
        assertEquals(Collections.singletonList("Home List : \u00a7b base, bunker, mine"), Game.type("/home list"));
        // Completion ignores case: B matches base and bunker but not mine.
        assertEquals(Arrays.asList("base", "bunker"), loader.server.getCommandManager().getPossibleCommands(Game.player(), "/home B"));
    }

    @Test
    public void backTogglesBetweenTheLastTwoPlacesAndReturnsToTheDeath() throws Exception {
        Game.start(Side.SERVER);
        MyMod.BackPositions.clear();
        at(3, 64, 3);
        Game.type("/back");
        assertAt(3, 64, 3);

        Game.type("/sethome spot");
        at(40, 64, 40);
        Game.type("/home spot");
        Game.type("/back");
        assertAt(40, 64, 40);
        Game.type("/back");
        assertAt(3, 64, 3);

        // The death records its spot, but the later move by at does not, so /back returns to the
        // death point.
        at(-20, 30, -20).onDeath();
        at(0, 64, 0);
        Game.type("/back");
        assertAt(-20, 30, -20);
    }

    @Test
    public void homesAreKeptPerWorldWithOddNamesAndWholeBlocks() throws Exception {
        Loader loader = Game.start(Side.SERVER);
        at(10.6, 64, -3.4);
        Game.type("/sethome a.b,c%2E%d");
        loader.stopServer();

        loader.startServer("Other");
        assertEquals(Collections.singletonList("Home List : \u00a7b"), Game.type("/home list"));
        loader.stopServer();

        loader.startServer("World");
        Game.type("/home a.b,c%2E%d");
        // The home is stored as whole blocks: 10.6 rounds to 11 and -3.4 rounds to -3.
        assertAt(11, 64, -3);
    }
}
