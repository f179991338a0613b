/*
 * Implements the back command: it looks up the sender's last recorded Location in
 * MyMod.BackPositions and teleports there, doing nothing when none exists.
 */
package com.briterix.mymodid.commands;

import com.briterix.mymodid.Location;
import com.briterix.mymodid.MyMod;
import com.briterix.mymodid.helper.Teleport;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

public class CommandBack extends CommandBase {

    @Override
    public String func_71517_b() {
        return "back";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "back";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        Location loc = MyMod.BackPositions.get(sender);

        // no back position recorded yet
        if (loc == null) {
            return;
        }

        // Teleport.tp stores the current spot first, so running back again returns to where the
        // player stood before.
        Teleport.tp((EntityPlayer) sender, loc);
    }

}
