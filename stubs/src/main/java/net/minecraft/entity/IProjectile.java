// Stand-in for the host's IProjectile (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity;

public interface IProjectile {
    void func_70186_c(double x, double y, double z, float speed, float deviation);
}
