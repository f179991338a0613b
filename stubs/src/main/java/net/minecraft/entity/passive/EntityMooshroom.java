// Stand-in for the host's EntityMooshroom (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityMooshroom extends EntityCow {
    public EntityMooshroom(World world) {
        super(world);
    }
}
