package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class DebugOverlayEvents {
    @SubscribeEvent
    public void onRenderDebug(RenderGameOverlayEvent.Text event) {
        // Both checks avoid an exception from set(0, ...) on a missing or empty list.
        if (event.left != null && !event.left.isEmpty()) {
            event.left.set(0, "Minecraft 1.7.10.1");
        }
    }
}
