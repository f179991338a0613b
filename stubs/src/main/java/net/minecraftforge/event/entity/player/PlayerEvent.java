// Stand-in for the host's PlayerEvent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        entityPlayer = player;
    }

    /** The speed at which the player breaks a block; handlers may change newSpeed. */
    public static class BreakSpeed extends PlayerEvent {
        public final Block block;
        public final int metadata;
        public final float originalSpeed;
        public float newSpeed;

        /**
         * Not cancelable here, unlike Forge's BreakSpeed.
         */
        public BreakSpeed(EntityPlayer player, Block block, int metadata, float originalSpeed) {
            super(player);
            this.block = block;
            this.metadata = metadata;
            this.originalSpeed = originalSpeed;
            this.newSpeed = originalSpeed;
        }
    }
}
