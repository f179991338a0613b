/*
 * Turns presses of the toggle key into ToggleMessage packets for the server. At the start of each
 * client tick it reads a boolean from KeyBindings.toggleKey and sends only when that value goes
 * from false to true, so holding the key sends one message.
 */
package com.briterix.mymodid;

import com.briterix.mymodid.network.ToggleMessage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

@SideOnly(Side.CLIENT)
public class ClientEventHandler {
    private static boolean lastKeyState = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases; returning on the other one keeps this to a single
        // read per tick.
        if (event.phase != TickEvent.Phase.START) return;

        // Evita crash quando não há jogador ou mundo carregado
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        boolean currentState = KeyBindings.toggleKey.func_151468_f();
        if (currentState && !lastKeyState) {
            DestructiveFlightMod.network.sendToServer(new ToggleMessage());
        }
        lastKeyState = currentState;
    }
}
