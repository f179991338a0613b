// Stand-in for the host's AchievementPage (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.stats.Achievement;

public class AchievementPage {
    private static final List<AchievementPage> PAGES = new ArrayList<AchievementPage>();

    public final String name;
    public final List<Achievement> achievements;

    public AchievementPage(String name, Achievement... achievements) {
        this.name = name;
        this.achievements = Arrays.asList(achievements);
    }

    public static void registerAchievementPage(AchievementPage page) {
        // A duplicate name is added here; Forge throws on a page name already registered.
        PAGES.add(page);
    }

    public static List<AchievementPage> getAchievementPages() {
        return PAGES;
    }
}
