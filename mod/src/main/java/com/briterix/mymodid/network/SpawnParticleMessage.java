/*
 * A network message carrying a position and a water flag, serialized as three doubles followed by
 * a boolean. Its nested handler reads the client world and spawns zero to two EntityCustomSmokeFX
 * particles near that position. Each particle gets a small random offset and an upward drift.
 */
package com.briterix.mymodid.network;

import com.briterix.mymodid.client.particles.EntityCustomSmokeFX;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

public class SpawnParticleMessage implements IMessage {
    private double x;
    private double y;
    private double z;
    private boolean water;

    /**
     * The no-argument constructor lets the network framework create an empty instance for
     * fromBytes to fill.
     */
    public SpawnParticleMessage() {}

    public SpawnParticleMessage(double x, double y, double z, boolean water) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.water = water;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must match toBytes exactly: x, y, z, then the flag, 25 bytes in all.
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        water = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeBoolean(water);
    }

    public static class Handler implements IMessageHandler<SpawnParticleMessage, IMessage> {
        @Override
        public IMessage onMessage(SpawnParticleMessage message, MessageContext ctx) {
            WorldClient world = Minecraft.func_71410_x().field_71441_e;
            // Spawning goes ahead only when the client world's field_72995_K is true.
            if (world.field_72995_K) {
                // Water gives one attempt, which is skipped about half the time, so 0 or 1
                // particles; otherwise there are always 2.
                int particleCount = message.water ? 1 : 2;
                double centerX = message.x;
                double centerY = message.y;
                double centerZ = message.z;

                for (int i = 0; i < particleCount; i++) {
                    // Water smoke spawns only about half of the time
                    if (message.water && world.field_73012_v.nextFloat() > 0.5F) {
                        continue;
                    }
                    // Offsets keep x and z within ±0.15 of the center and y between 0 and 0.3
                    // above it.
                    double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 0.3;
                    double offsetY = world.field_73012_v.nextDouble() * 0.3;
                    double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 0.3;

                    // Horizontal motion stays within ±0.01, and upward motion is between 0.03 and
                    // 0.05.
                    double motionX = (world.field_73012_v.nextDouble() - 0.5) * 0.02;
                    double motionY = 0.03 + world.field_73012_v.nextDouble() * 0.02;
                    double motionZ = (world.field_73012_v.nextDouble() - 0.5) * 0.02;

                    EntityCustomSmokeFX smoke = new EntityCustomSmokeFX(
                        world,
                        centerX + offsetX, 
                        centerY + offsetY,
                        centerZ + offsetZ,
                        motionX, 
                        motionY,
                        motionZ,
                        message.water
                    );
                    
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(smoke);
                }
            }
            // No reply message is sent back.
            return null;
        }
    }
}
