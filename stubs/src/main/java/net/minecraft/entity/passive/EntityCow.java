// Stand-in for the host's EntityCow (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityCow extends EntityAgeable {
    public EntityCow(World world) {
        super(world);
    }
}
