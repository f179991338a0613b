// Stand-in for the host's GuiIngame (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngame extends Gui {
    private final Minecraft mc;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
    }

    /** Draws the HUD: the armour bar, then the text lines (the F3 overlay when it is open). */
    public void renderGameOverlay(float partialTicks, boolean debugOpen) {
        ScaledResolution res = new ScaledResolution(mc.displayWidth, mc.displayHeight);
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, res);
        int armor = mc.field_71439_g.func_70658_aO();
        // Only the armour Pre event is posted; no Post follows, and the game's other HUD elements
        // and ALL events are neither drawn nor posted.
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.ARMOR)) && armor > 0) {
            int left = res.func_78326_a() / 2 - 91;
            for (int i = 0; i < 10; i++) {
                int u = i * 2 + 1 < armor ? 34 : i * 2 + 1 == armor ? 25 : 16;
                func_73729_b(left + i * 8, res.func_78328_b() - 49, u, 9, 9, 9);
            }
        }
        ArrayList<String> leftLines = new ArrayList<String>();
        ArrayList<String> rightLines = new ArrayList<String>();
        if (debugOpen) {
            leftLines.add("Minecraft 1.7.10 (60 fps, 0 chunk updates)");
            rightLines.add("Used memory");
        }
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(parent, leftLines, rightLines));
        for (int i = 0; i < leftLines.size(); i++) func_73731_b(mc.field_71466_p, leftLines.get(i), 2, 2 + i * 10, 0xE0E0E0);
    }
}
