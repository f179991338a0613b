// Stand-in for the host's LivingDeathEvent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingDeathEvent extends LivingEvent {
    /**
     * Has no damage source and is not cancelable, unlike Forge's.
     */
    public LivingDeathEvent(EntityLivingBase entity) {
        super(entity);
    }
}
