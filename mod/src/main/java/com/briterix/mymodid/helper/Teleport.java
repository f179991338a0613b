/*
 * Moves a player to a Location, first recording the current position in MyMod.BackPositions so
 * back can undo the trip.
 */
package com.briterix.mymodid.helper;

import com.briterix.mymodid.Location;
import com.briterix.mymodid.MyMod;

import net.minecraft.entity.player.EntityPlayer;

public class Teleport {

    public static void tp(EntityPlayer player, Location location) {

        // save current position before tp
        MyMod.BackPositions.put(player, new Location(player));

        int locationDimension = location.dimension;

        // func_71027_c runs only when the target dimension differs from the player's
        // field_71093_bK.
        if (player.field_71093_bK != locationDimension) {
            player.func_71027_c(locationDimension);
        }

        player.func_70634_a(location.posX, location.posY, location.posZ);

    }
}
