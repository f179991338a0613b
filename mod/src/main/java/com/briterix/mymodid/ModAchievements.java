package com.briterix.mymodid;

import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

public class ModAchievements {
    public static Achievement DJ_1710;
    public static Achievement COLLECTORS_EDITION;

    public static void init() {
        // Column 0, row 0, with no parent; COLLECTORS_EDITION sits two columns to the right.
        DJ_1710 = new Achievement(
            "achievement.dj1710",
            "dj1710",
            0, 0,
            ModItems.CALM4_DISC,
            null)
            .func_75966_h()
            .func_75971_g();

        COLLECTORS_EDITION = new Achievement(
            "achievement.collectors_edition",
            "collectors_edition",
            2, 0,
            ModItems.CALM4_DISC,
            DJ_1710)
            .func_75971_g();

        AchievementPage.registerAchievementPage(
            new AchievementPage("Minecraft 1.7.10.1", DJ_1710, COLLECTORS_EDITION));
    }
}
