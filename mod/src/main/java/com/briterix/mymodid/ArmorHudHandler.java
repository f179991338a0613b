/*
 * Replaces the armor bar in the on-screen overlay with icons tinted by the armor piece that
 * supplies each point. When func_70658_aO is zero, the handler returns without canceling, so the
 * default bar draws as usual. Otherwise it cancels the default bar, draws ten empty slots, then
 * fills them point by point. getArmorPieceForPoint maps each point to a worn stack.
 * ArmorColorHelper then gives that stack's tint, and func_77948_v adds a pulsing purple overlay
 * through drawArmorIcon. GL color is reset to white after drawing, because drawArmorIcon leaves
 * its last tint set.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class ArmorHudHandler {

    /**
     * Icon sheet whose 9x9 cells at v=9 are used: u=16 for an empty slot, 25 for a half point, 34
     * for a full icon.
     */
    private static final ResourceLocation iconsTex = new ResourceLocation("textures/gui/icons.png");

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onRenderArmor(RenderGameOverlayEvent.Pre event) {
        if (event.type != RenderGameOverlayEvent.ElementType.ARMOR) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        EntityClientPlayerMP player = mc.field_71439_g;
        if (player == null) {
            return;
        }

        int armorValue = player.func_70658_aO();
        if (armorValue == 0)
            return; // Если нет брони, оставляем как было (ничего не рисуем)

        // Если есть броня, отменяем стандартную отрисовку
        event.setCanceled(true);

        int width = event.resolution.func_78326_a();
        int height = event.resolution.func_78328_b();

        // Bar starts 91 px left of the screen center and 49 px above the bottom, e.g. width 427
        // and height 240 give left 122 and top 191.
        int left = width / 2 - 91;
        int top = height - 49;

        mc.func_110434_K().func_110577_a(iconsTex);
        // White so the empty slots draw untinted.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // 1. Рисуем пустые серые слоты (чтобы всегда место под броню было видно)
        for (int i = 0; i < 10; i++) {
            // Icons are 9 wide but stepped 8 apart, so neighbours overlap by one column.
            int x = left + i * 8;
            // X=16, Y=9, W=9, H=9
            mc.field_71456_v.func_73729_b(x, top, 16, 9, 9, 9);
        }

        // 2. Рисуем заполнение для каждой точки
        for (int i = 0; i < 10; i++) {
            // Icon i covers points 2i and 2i+1; with armorValue 7, icons 0 to 2 are full, icon 3
            // is a half icon and icon 4 stops the loop.
            int leftPoint = i * 2;
            int rightPoint = i * 2 + 1;

            // Later icons only have higher points, so none of them can be filled either.
            if (leftPoint >= armorValue) {
                break;
            }

            int x = left + i * 8;

            ItemStack leftPiece = getArmorPieceForPoint(player, leftPoint);
            // A null piece means the point lies beyond the summed points of slots 0 to 3, and it
            // is drawn white.
            int colorLeft = leftPiece != null ? ArmorColorHelper.getArmorColor(leftPiece) : 0xFFFFFF;
            boolean enchLeft = leftPiece != null && leftPiece.func_77948_v();

            GL11.glPushMatrix();

            if (rightPoint < armorValue) {
                ItemStack rightPiece = getArmorPieceForPoint(player, rightPoint);
                int colorRight = rightPiece != null ? ArmorColorHelper.getArmorColor(rightPiece) : 0xFFFFFF;
                boolean enchRight = rightPiece != null && rightPiece.func_77948_v();

                // When both points differ in color or enchantment, the full icon is drawn in the
                // right color and then its left 5 columns are redrawn over it in the left color,
                // so one icon shows both pieces.
                if (colorLeft == colorRight && enchLeft == enchRight) {
                    drawArmorIcon(mc, x, top, 34, 9, 9, 9, colorLeft, enchLeft);
                } else {
                    drawArmorIcon(mc, x, top, 34, 9, 9, 9, colorRight, enchRight);
                    drawArmorIcon(mc, x, top, 34, 9, 5, 9, colorLeft, enchLeft);
                }
            } else {
                // Половинка иконки брони (X=25)
                drawArmorIcon(mc, x, top, 25, 9, 9, 9, colorLeft, enchLeft);
            }

            GL11.glPopMatrix();
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Unpacks the RGB into 0..1 floats for glColor4f, e.g. 0xFF8000 gives 1.0, about 0.5 and 0.0.
     * An enchanted piece gets the same region drawn a second time with alpha blending, in purple
     * at a varying alpha.
     */
    private void drawArmorIcon(Minecraft mc, int x, int y, int u, int v, int width, int height, int color,
            boolean enchanted) {
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        GL11.glColor4f(r, g, b, 1.0F);
        // Используем стандартный метод отрисовки текстуры ванильного GUI
        mc.field_71456_v.func_73729_b(x, y, u, v, width, height);

        if (enchanted) {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // The sine of func_71386_F()/250 maps to 0..1 with a period of 2π·250 ≈ 1571 units of
            // that clock, so alpha swings between 0.10 and 0.35.
            float pulse = (float) (Math.sin(Minecraft.func_71386_F() / 250.0) * 0.5 + 0.5);
            float alpha = 0.10f + pulse * 0.25f;
            GL11.glColor4f(0.6f, 0.2f, 0.8f, alpha);
            mc.field_71456_v.func_73729_b(x, y, u, v, width, height);
        }
    }

    /**
     * Walks slots 0 to 3 in order, summing field_77879_b over armor items and returning the first
     * stack whose running sum exceeds targetPoint. For example, 3 points in slot 0 and 8 in slot 1
     * map points 0 to 2 to slot 0 and points 3 to 10 to slot 1.
     */
    private ItemStack getArmorPieceForPoint(EntityPlayer player, int targetPoint) {
        int currentSum = 0;
        for (int slot = 0; slot <= 3; slot++) {
            ItemStack stack = player.func_82169_q(slot);
            if (stack != null && stack.func_77973_b() instanceof ItemArmor) {
                ItemArmor armor = (ItemArmor) stack.func_77973_b();
                int pts = armor.field_77879_b; // Аналог getDamageReduceAmount()
                currentSum += pts;
                if (targetPoint < currentSum) {
                    return stack;
                }
            }
        }
        return null;
    }
}
