// Stand-in for the host's Achievement (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class Achievement extends StatBase {
    public static final List<Achievement> REGISTERED = new ArrayList<Achievement>();

    public final String key;
    public final int displayColumn;
    public final int displayRow;
    public final Item icon;
    public final Achievement parentAchievement;
    public boolean special;
    public boolean independent;

    public Achievement(String statId, String key, int column, int row, Item icon, Achievement parent) {
        super(statId);
        this.key = key;
        this.displayColumn = column;
        this.displayRow = row;
        this.icon = icon;
        this.parentAchievement = parent;
    }

    public Achievement func_75966_h() {
        independent = true;
        return this;
    }

    public Achievement func_75971_g() {
        // A repeated statId is simply added again here; the real registerStat throws on a
        // duplicate id.
        REGISTERED.add(this);
        return this;
    }
}
