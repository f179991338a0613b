/*
 * Client-side smoke particle with two variants chosen by a constructor flag: with the flag set it
 * uses a white texture, a single frame and a field_70547_e of 60; without it, it steps through 12
 * horizontal frames with a field_70547_e of 120. The constructor fixes the per-variant constants.
 * Each update advances the frame counter, grows field_70544_f from startScale to endScale, and
 * fades alpha over the last fifth of life. The render method reads those values and draws one quad
 * with its own texture, then rebinds the vanilla particle sheet.
 */
package com.briterix.mymodid.client.particles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityCustomSmokeFX extends EntityFX {

    private static final ResourceLocation TEXTURE = new ResourceLocation("destructiveflight", "textures/particles/custom_smoke.png");
    private static final ResourceLocation TEXTURE_WATER = new ResourceLocation("destructiveflight", "textures/particles/custom_smoke_white.png");
    private static final ResourceLocation VANILLA_PARTICLES = new ResourceLocation("textures/particle/particles.png");
    
    /**
     * totalFrames is the number of equal-width columns the texture is split into, and
     * frameDuration sets how long each column is shown.
     */
    private final int totalFrames;
    private final int frameDuration;
    private final float startScale;
    private final float endScale;
    private int currentFrame;
    private int frameTimer;
    private final boolean isWater;

    public EntityCustomSmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ, boolean isWater) {
        super(world, x, y, z, motionX, motionY, motionZ);
        this.isWater = isWater;
        
        // The 0.7 and 0.8 given to field_82339_as here must match baseAlpha in the update, which
        // overwrites this field every tick.
        if (isWater) {
            this.field_70545_g = -0.008F;
            this.field_70181_x = 0;
            this.field_70547_e = 60;
            this.totalFrames = 1;
            this.frameDuration = 60;
            this.field_82339_as = 0.7f;
            this.startScale = 15.0F;
            this.endScale = 18.0F;
            this.field_70552_h = 1.0F;
            this.field_70553_i = 1.0F;
            this.field_70551_j = 1.0F;
        } else {
            this.field_70545_g = -0.01F;
            this.field_70547_e = 120;
            this.totalFrames = 12;
            this.frameDuration = 13;
            this.field_82339_as = 0.8f;
            this.startScale = 13.0F;
            this.endScale = 18.0F;
            this.field_70552_h = 1.0F;
            this.field_70553_i = 1.0F;
            this.field_70551_j = 1.0F;
        }
        
        this.currentFrame = 0;
        this.frameTimer = 0;
        // Starting at startScale makes the first render match the size lifeRatio 0 would give,
        // before any update has run.
        this.field_70544_f = startScale;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Because of the post-increment, the frame advances once every frameDuration + 1 updates,
        // so every 14th update for 13. With one frame the index always wraps back to 0.
        if(frameTimer++ >= frameDuration) {
            frameTimer = 0;
            if(++currentFrame >= totalFrames) {
                currentFrame = 0;
            }
        }
        
        // The float cast avoids integer division, which would hold lifeRatio at 0 until the very
        // end.
        float lifeRatio = (float)this.field_70546_d / this.field_70547_e;
        // Growth is linear: at lifeRatio 0.5 the non-water size is 13 + 5 × 0.5 = 15.5.
        this.field_70544_f = startScale + (endScale - startScale) * lifeRatio;
        
        // Fade out over the last 20% of the particle's life
        float baseAlpha = isWater ? 0.7f : 0.8f;
        // At lifeRatio 0.9 with base 0.8, alpha is 0.8 × (1 − 0.5) = 0.4, and it reaches 0 at
        // lifeRatio 1.
        if(lifeRatio > 0.8f) {
            this.field_82339_as = baseAlpha * (1.0f - (lifeRatio - 0.8f)/0.2f);
        } else {
            this.field_82339_as = baseAlpha;
        }
    }

    @Override
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, 
                           float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        
        // Called before this particle's texture is bound, mirroring the sequence at the end of the
        // method that restores the vanilla sheet.
        tessellator.func_78381_a();
        
        if (isWater) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE_WATER);
        } else {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
        }
        
        tessellator.func_78382_b();
        tessellator.func_78380_c(15728880);
        
        // Each frame is one equal-width column. With 12 frames and currentFrame 3, U runs from
        // 0.25 to about 0.333, while the one-frame variant uses the full width.
        float frameU = 1.0F / totalFrames;
        float minU = frameU * currentFrame;
        float maxU = minU + frameU;
        float minV = 0.0F;
        float maxV = 1.0F;
        
        tessellator.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as);
        
        // This is the quad's half-extent along the rotation vectors, so a size of 13 gives 1.3.
        float scale = 0.1F * this.field_70544_f;

        // The position is blended between previous and current by partialTicks, then
        // field_70556_an and its two siblings are subtracted, so the vertices sit relative to
        // those offsets.
        float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
        float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
        float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);

        // These are the four corners of a quad spanned by the caller's rotation vectors, with U
        // running from maxU to minU across it.
        tessellator.func_78374_a(
            renderX - rotationX * scale - rotationXY * scale,
            renderY - rotationZ * scale,
            renderZ - rotationYZ * scale - rotationXZ * scale,
            maxU, maxV
        );
        
        tessellator.func_78374_a(
            renderX - rotationX * scale + rotationXY * scale,
            renderY + rotationZ * scale,
            renderZ - rotationYZ * scale + rotationXZ * scale,
            maxU, minV
        );
        
        tessellator.func_78374_a(
            renderX + rotationX * scale + rotationXY * scale,
            renderY + rotationZ * scale,
            renderZ + rotationYZ * scale + rotationXZ * scale,
            minU, minV
        );
        
        tessellator.func_78374_a(
            renderX + rotationX * scale - rotationXY * scale,
            renderY - rotationZ * scale,
            renderZ + rotationYZ * scale - rotationXZ * scale,
            minU, maxV
        );
        
        // Restore the vanilla particle sheet for the particles drawn after this one
        tessellator.func_78381_a();
        Minecraft.func_71410_x().field_71446_o.func_110577_a(VANILLA_PARTICLES);
        tessellator.func_78382_b();
    }

    @Override
    public int func_70070_b(float partialTicks) {
        // Returns the same constant the render method passes to the tessellator, whatever
        // partialTicks is.
        return 15728880; 
    }
}
