/*
 * Chooses an RGB tint for an armor stack. The item's own func_82790_a color wins whenever it is
 * not white. Otherwise the color comes from the item's icon texture, computed once per item name
 * and damage value and kept in a static map. To sample the texture, it reads the icon's PNG and
 * counts opaque pixels by exact RGB, skipping dark and near-white ones. It returns the most
 * frequent saturated color, falling back to the most frequent gray and then to white.
 */
package com.briterix.mymodid;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class ArmorColorHelper {
    /**
     * Holds every computed result, white fallbacks included, so a texture that failed to load is
     * not read again for the same key; entries are never removed.
     */
    private static final Map<String, Integer> COLOR_CACHE = new HashMap<>();

    public static int getArmorColor(ItemStack stack) {
        // White (0xFFFFFF) is the neutral value this class returns whenever it has no color to
        // offer.
        if (stack == null || !(stack.func_77973_b() instanceof ItemArmor)) {
            return 0xFFFFFF;
        }

        // Цвет, заданный самим предметом, имеет приоритет
        int overrideColor = stack.func_77973_b().func_82790_a(stack, 0);
        // Any color other than white counts as the item's own tint.
        if (overrideColor != 0xFFFFFF) {
            return overrideColor;
        }

        // Item name plus damage value, e.g. name "item.helmet" with damage 2 gives
        // "item.helmet_2", so damage variants of one item get separate entries.
        String cacheKey = stack.func_77973_b().func_77658_a() + "_" + stack.func_77960_j();
        if (COLOR_CACHE.containsKey(cacheKey)) {
            return COLOR_CACHE.get(cacheKey);
        }

        // Stored even when extraction fell back to white.
        int extractedColor = extractDominantColor(stack);
        COLOR_CACHE.put(cacheKey, extractedColor);
        return extractedColor;
    }

    private static int extractDominantColor(ItemStack stack) {
        try {
            IIcon icon = stack.func_77954_c();
            // Without an icon there is no texture path to build.
            if (icon == null) return 0xFFFFFF;

            String iconName = icon.func_94215_i();
            String domain = "minecraft";
            String path = iconName;

            // Splits at the first colon, e.g. "mymod:helmet" gives domain "mymod" and path
            // "helmet", read from textures/items/helmet.png in that domain; names without a colon
            // use the minecraft domain.
            if (iconName.contains(":")) {
                int index = iconName.indexOf(':');
                domain = iconName.substring(0, index);
                path = iconName.substring(index + 1);
            }

            ResourceLocation textureLocation = new ResourceLocation(domain, "textures/items/" + path + ".png");
            // Any failure to find or open the resource throws and lands in the empty catch, giving
            // white.
            InputStream input = Minecraft.func_71410_x().func_110442_L().func_110536_a(textureLocation).func_110527_b();
            BufferedImage image;
            try {
                image = ImageIO.read(input);
            } finally {
                // Closing in finally releases the stream even when ImageIO.read throws.
                input.close();
            }

            // ImageIO.read returns null when no installed reader recognizes the data.
            if (image == null) return 0xFFFFFF;

            int width = image.getWidth();
            int height = image.getHeight();
            
            Map<Integer, Integer> colorCounts = new HashMap<>();
            Map<Integer, Integer> grayCounts = new HashMap<>();
            
            int maxColorCount = 0;
            int dominantColor = 0xFFFFFF;
            int maxGrayCount = 0;
            int dominantGray = 0xFFFFFF;

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int argb = image.getRGB(x, y);
                    int alpha = (argb >> 24) & 0xFF;

                    // Pixels with alpha 128 or less count as transparent and are skipped.
                    if (alpha > 128) { 
                        int rgb = argb & 0xFFFFFF;
                        
                        int r = (rgb >> 16) & 0xFF;
                        int g = (rgb >> 8) & 0xFF;
                        int b = rgb & 0xFF;
                        // Example: r=200, g=40, b=40 gives brightness 200/255 ≈ 0.78 and
                        // saturation (200-40)/200 = 0.8, so it counts as a color.
                        float[] hsb = Color.RGBtoHSB(r, g, b, null);
                        float saturation = hsb[1];
                        float brightness = hsb[2];

                        // Игнорируем черный и почти белый
                        if (brightness < 0.15f || (brightness > 0.9f && saturation < 0.1f)) continue;

                        // A pixel that passed the filter but has saturation below 0.15 is tallied
                        // as gray.
                        boolean isGray = saturation < 0.15f;

                        if (isGray) {
                            int count = grayCounts.containsKey(rgb) ? grayCounts.get(rgb) + 1 : 1;
                            grayCounts.put(rgb, count);
                            // Strict > keeps the first value to reach a count, so ties go to the
                            // earlier pixel in the column-by-column scan.
                            if (count > maxGrayCount) {
                                maxGrayCount = count;
                                dominantGray = rgb;
                            }
                        } else {
                            int count = colorCounts.containsKey(rgb) ? colorCounts.get(rgb) + 1 : 1;
                            colorCounts.put(rgb, count);
                            if (count > maxColorCount) {
                                maxColorCount = count;
                                dominantColor = rgb;
                            }
                        }
                    }
                }
            }
            
            // Приоритезируем цвет над серым
            if (maxColorCount > 0) {
                // Even a single colored pixel outweighs any number of gray ones.
                return dominantColor;
            } else if (maxGrayCount > 0) {
                // Если цветных пикселей нет, берем серый
                return dominantGray;
            }

        } catch (Exception e) {
        }
        // Reached when no pixel survived filtering or when any step above threw.
        return 0xFFFFFF;
    }
}
