// Stand-in for the host's CommandException (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public final Object[] args;

    public CommandException(String message, Object... args) {
        super(message);
        this.args = args;
    }
}
