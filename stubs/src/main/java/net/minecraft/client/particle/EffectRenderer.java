// Stand-in for the host's EffectRenderer (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class EffectRenderer {
    public final List<EntityFX> particles = new ArrayList<EntityFX>();

    public void func_78873_a(EntityFX particle) {
        particles.add(particle);
    }

    public void updateEffects() {
        for (EntityFX p : new ArrayList<EntityFX>(particles)) p.func_70071_h_();
        particles.removeIf(p -> p.field_70128_L);
    }

    /** Draws every particle in one batch of quads, facing a camera that looks north. */
    public void renderParticles(float partialTicks) {
        Tessellator t = Tessellator.instance;
        t.func_78382_b();
        for (EntityFX p : particles) p.func_70539_a(t, partialTicks, 1F, 1F, 0F, 0F, 0F);
        t.func_78381_a();
    }
}
