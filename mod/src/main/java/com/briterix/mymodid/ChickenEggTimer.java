package com.briterix.mymodid;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Tiny EEP for EntityChicken.
 * Stores the chicken's vanilla egg timer (field_70887_j)
 * so it persists across chunk unloads / restarts.
 */
public class ChickenEggTimer implements IExtendedEntityProperties {

    public static final String IDENTIFIER = "mc17101_chickenTimer";

    // -1 means "no saved timer yet" (means our fix can't be used until it has a value)
    private int timeUntilNextEgg = -1;

    /**
     * Idempotent: registers only when no properties exist under IDENTIFIER, so a second call keeps
     * the first instance and its timer.
     */
    public static void register(EntityChicken chicken) {
        if (chicken.getExtendedProperties(IDENTIFIER) == null) {
            chicken.registerExtendedProperties(IDENTIFIER, new ChickenEggTimer());
        }
    }

    /**
     * Returns null if register was never called for this chicken; callers must check.
     */
    public static ChickenEggTimer get(EntityChicken chicken) {
        return (ChickenEggTimer) chicken.getExtendedProperties(IDENTIFIER);
    }

    // ---------- NBT ----------

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // A timer of -1 is never written, so a chicken with no sampled value saves no "EggTimer"
        // key.
        if (timeUntilNextEgg >= 0) {
            compound.func_74768_a("EggTimer", timeUntilNextEgg);
        }
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // Without the key the field stays -1, which the restore side treats as nothing saved.
        if (compound.func_74764_b("EggTimer")) {
            timeUntilNextEgg = compound.func_74762_e("EggTimer");
        }
    }

    @Override
    public void init(Entity entity, World world) {
    }

    // ---------- Accessors ----------

    public void setTimer(int t) {
        this.timeUntilNextEgg = t;
    }

    public int getTimer() {
        return timeUntilNextEgg;
    }
}
