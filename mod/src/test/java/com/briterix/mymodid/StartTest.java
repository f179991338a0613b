/*
 * Starts the client and checks that the four mods were built and initialised. MyMod's instance and
 * client proxy are set, DestructiveFlightMod has its network, the other two mod ids are loaded,
 * and /df reports both messages and physics as on.
 */
package com.briterix.mymodid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {

    @Test
    public void theFourModsGoThroughTheirLifecycleOnTheClient() throws Exception {
        Game.start(Side.CLIENT);

        assertNotNull(MyMod.instance);
        assertTrue(MyMod.proxy instanceof ClientProxy);
        assertNotNull(DestructiveFlightMod.network);
        assertTrue(Loader.isModLoaded("antitrampling") && Loader.isModLoaded("autoidfixer"));
        assertEquals(Arrays.asList("Destructive Flight Messages: On, Physics: On"), Game.type("/df"));
    }
}
