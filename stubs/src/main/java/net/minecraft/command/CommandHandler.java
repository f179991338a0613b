// Stand-in for the host's CommandHandler (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class CommandHandler {
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public void registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs "/name args..." as typed by the sender, answering as the game does when it cannot. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        ICommand command = commands.get(words[0]);
        IChatComponent error = null;
        // Unknown and forbidden commands are answered here with fixed English text, where the game
        // sends translation keys for these messages.
        if (command == null) {
            error = new ChatComponentText("Unknown command. Try /help for a list of commands");
        } else if (!command.func_71519_b(sender)) {
            error = new ChatComponentText("You do not have permission to use this command.");
        } else {
            try {
                command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (CommandException e) {
                error = new ChatComponentTranslation(e.getMessage(), e.args);
            }
        }
        if (error != null) {
            error.func_150256_b().func_150238_a(EnumChatFormatting.RED);
            sender.func_145747_a(error);
        }
    }

    /** Tab completion of a partly typed "/name args...". */
    public List<String> getPossibleCommands(ICommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ", -1);
        ICommand command = commands.get(words[0]);
        return command == null ? null : command.func_71516_a(sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
