/*
 * Shows a fixed Discord Rich Presence through the discord-rpc binding. The constructor initializes
 * the library, fills the shared presence object and sends it. updatePresence later resends that
 * same object and dispatches pending library callbacks on a named background thread.
 */
package rpc.draxy.mod;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

public class RPC {
    private final DiscordRPC library = DiscordRPC.INSTANCE;
    private final String APPID = "YOUR_DISCORD_APP_ID";
    private final DiscordEventHandlers handler = new DiscordEventHandlers();
    private final DiscordRichPresence presence = new DiscordRichPresence();


    public RPC() {
        // Initialization has to come before any presence update, so setPresence and the first send
        // follow it.
        this.library.Discord_Initialize(APPID, this.handler, true, "");
        setPresence();
        this.library.Discord_UpdatePresence(this.presence);
    }


    public void updatePresence() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!Thread.currentThread().isInterrupted()) {
                    // Sends the presence object the constructor filled, then lets the library run
                    // its queued event callbacks.
                    RPC.this.library.Discord_UpdatePresence(RPC.this.presence);
                    RPC.this.library.Discord_RunCallbacks();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ignored) {}
                }
            }
        }, "RPC-Callback-Handler").start();
    }

    private void setPresence() {
        // Timestamps are in whole seconds, so milliseconds are divided: 5500 ms becomes 5.
        this.presence.startTimestamp = System.currentTimeMillis() / 1000L;
        this.presence.details = "Jogue no Vale Sombrio!";
        this.presence.state = "discord: https://discord.valesombrio.example/";
        this.presence.largeImageKey = "logofoda";
        this.presence.largeImageText = "Site: http://www.valesombrio.example/";
    }
}
