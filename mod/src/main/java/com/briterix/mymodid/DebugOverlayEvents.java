/*
 * Replaces the top line of the left-hand debug text with a fixed version string.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class DebugOverlayEvents {

    @SubscribeEvent
    public void onRenderDebug(RenderGameOverlayEvent.Text event) {
        // A null or empty list has no line to replace.
        if (event.left == null || event.left.isEmpty()) return;
        event.left.set(0, "Minecraft 1.7.10.2"); // replace the Minecraft version
    }
}
