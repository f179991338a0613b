// Stand-in for the host's CommandBase (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand {
    public int getRequiredPermissionLevel() {
        return 4;
    }

    /** Operators only. */
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.canUseCommand(getRequiredPermissionLevel(), func_71517_b());
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    /** The candidates that start, ignoring case, with the last argument. */
    public static List<String> func_71530_a(String[] args, String... candidates) {
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        List<String> matching = new ArrayList<String>();
        for (String c : candidates) {
            if (c.toLowerCase().startsWith(last)) matching.add(c);
        }
        return matching;
    }
}
