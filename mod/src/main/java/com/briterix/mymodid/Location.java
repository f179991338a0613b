/*
 * Holds a position as three double coordinates plus an integer dimension, built either from
 * whole-number values or by copying a player's current state.
 */
package com.briterix.mymodid;

import net.minecraft.entity.player.EntityPlayer;

public class Location {

    public double posX;
    public double posY;
    public double posZ;
    public int dimension;

    /**
     * Integer arguments widen to double, so positions built this way are whole numbers.
     */
    public Location(int posX, int posY, int posZ, int dimension) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.dimension = dimension;
    }

    public Location(EntityPlayer player) {
        init(player);
    }

    private void init(EntityPlayer player) {
        this.posX = player.field_70165_t;
        this.posY = player.field_70163_u;
        this.posZ = player.field_70161_v;
        this.dimension = player.field_71093_bK;
    }
}
