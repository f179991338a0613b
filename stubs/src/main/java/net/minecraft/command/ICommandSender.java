// Stand-in for the host's ICommandSender (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    String getCommandSenderName();

    void func_145747_a(IChatComponent message);

    boolean canUseCommand(int permissionLevel, String command);
}
