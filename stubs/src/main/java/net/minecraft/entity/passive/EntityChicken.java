// Stand-in for the host's EntityChicken (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityChicken extends EntityAgeable {
    /** Ticks until the next egg; not saved with the chicken, so a loaded chicken starts a new one. */
    public int field_70887_j;

    public EntityChicken(World world) {
        super(world);
        field_70887_j = world.field_73012_v.nextInt(6000) + 6000;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Drops no egg, unlike the game.
        if (!field_70170_p.field_72995_K && --field_70887_j <= 0) {
            field_70887_j = field_70170_p.field_73012_v.nextInt(6000) + 6000;
        }
    }
}
