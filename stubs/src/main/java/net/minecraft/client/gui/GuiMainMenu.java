// Stand-in for the host's GuiMainMenu (Minecraft 1.7.10 / Forge / LWJGL), not the real one.
package net.minecraft.client.gui;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

public class GuiMainMenu extends GuiScreen {
    private String field_73975_c = "missingno";

    /** Draws the splash and, from the bottom up, the branding lines. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73731_b(field_146297_k.field_71466_p, field_73975_c, field_146294_l / 2 + 90, 70, 0xFFFF00);
        List<String> brandings = FMLCommonHandler.instance().getBrandings(true);
        for (int i = 0; i < brandings.size(); i++) {
            func_73731_b(field_146297_k.field_71466_p, brandings.get(i), 2, field_146295_m - (10 + i * 10), 0xFFFFFF);
        }
    }
}
