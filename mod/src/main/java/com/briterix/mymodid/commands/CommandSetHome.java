/*
 * Implements the sethome command, saving the sender's current position under the first argument,
 * or under home when none is given.
 */
package com.briterix.mymodid.commands;

import com.briterix.mymodid.helper.Home;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

public class CommandSetHome extends CommandBase {

    @Override
    public String func_71517_b() {
        return "sethome";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "sethome <home name>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String homeName = args.length > 0 && args[0] != null ? args[0] : "home";

        // Only args[0] is used; further arguments are ignored, and setHome replaces an existing
        // home of that name.
        Home.setHome((EntityPlayer) sender, homeName);
    }

}
