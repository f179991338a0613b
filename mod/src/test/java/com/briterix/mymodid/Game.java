package com.briterix.mymodid;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

/** The program as the stand-in loader starts it, once per test JVM, in a new game folder. */
public final class Game {
    /**
     * Static and set only on the first start. Every later caller gets this loader whatever Side it
     * passes, so the first test to run fixes the side.
     */
    private static Loader loader;

    private Game() {}

    /**
     * Synchronized so that two callers cannot both see null and load twice.
     */
    public static synchronized Loader start(Side side) throws Exception {
        if (loader == null) {
            File gameDir = Files.createTempDirectory("game").toFile();
            loader = Loader.load(Arrays.asList(AntiTrampling.class, AutoIdFixer.class, DestructiveFlightMod.class, MyMod.class),
                    side, gameDir);
        }
        return loader;
    }

    public static EntityPlayerMP player() {
        // Always index 0 of the player list. Tests that add or reorder players change which player
        // this is.
        return (EntityPlayerMP) loader.server.func_71203_ab().field_72404_b.get(0);
    }

    /** One server tick. */
    public static void tick() {
        loader.server.tick();
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) loader.server.tick();
    }

    /** The chat the player has received since it held this many messages. */
    public static List<String> chatSince(int before) {
        List<IChatComponent> chat = player().chat;
        List<String> answer = new ArrayList<String>();
        // subList throws if before is larger than the current chat size.
        for (IChatComponent c : chat.subList(before, chat.size())) answer.add(c.getUnformattedText());
        return answer;
    }

    /** Types a command as the player and returns the chat it answers with. */
    public static List<String> type(String command) {
        // The count is taken before the command runs, so only its replies are returned.
        int before = player().chat.size();
        loader.server.getCommandManager().executeCommand(player(), command);
        return chatSince(before);
    }
}
