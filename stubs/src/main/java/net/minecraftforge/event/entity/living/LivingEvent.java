// Stand-in for the host's LivingEvent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        super(entity);
        entityLiving = entity;
    }

    public static class LivingUpdateEvent extends LivingEvent {
        /**
         * Not cancelable here, unlike Forge's.
         */
        public LivingUpdateEvent(EntityLivingBase entity) {
            super(entity);
        }
    }
}
