/*
 * Implements the home command, which either lists the sender's home names in chat or teleports the
 * sender to one named home; the same shared Home list, matched by the sender's UUID, also feeds
 * the tab-completion candidates.
 */
package com.briterix.mymodid.commands;

import com.briterix.mymodid.MyMod;
import com.briterix.mymodid.helper.Home;
import com.briterix.mymodid.helper.Teleport;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHome extends CommandBase {

    @Override
    public String func_71517_b() {
        return "home";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "home <home name>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

        // With no argument the name defaults to home, the same default CommandSetHome uses.
        String homeName = args.length > 0 && args[0] != null ? args[0] : "home";

        MyMod.LOG.warn("LETS GOOOO " + homeName);

        // The word list is checked before any lookup, so this argument always lists, even if a
        // home has that name.
        if (homeName.equals("list")) {
            ArrayList<Home> playerHomes = Home.listHomes((EntityPlayer) sender);

            String chatString = "Home List : " + EnumChatFormatting.AQUA;

            for (Home home : playerHomes) {
                // A string still equal to its prefix marks the first name, which gets a space;
                // later names get a comma and space, so homes a and b add " a, b".
                if (chatString.equals("Home List : " + EnumChatFormatting.AQUA)) {
                    chatString += " " + home.homeName;
                } else {
                    chatString += ", " + home.homeName;
                }
            }

            sender.func_145747_a(new ChatComponentText(chatString));

        } else {
            Home home = Home.getHome((EntityPlayer) sender, homeName);

            // An unknown name ends the command without any chat message.
            if (home == null) {
                return;
            }

            Teleport.tp((EntityPlayer) sender, home.location);
        }
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {

        ArrayList<Home> playerHomes = Home.listHomes((EntityPlayer) sender);

        // Names are copied in stored list order for func_71530_a.
        String[] homes = new String[playerHomes.size()];

        int i = 0;

        for (Home home : playerHomes) {
            homes[i] = home.homeName;
            i++;
        }

        return func_71530_a(args, homes);
    }

}
