/*
 * Receives PacketPlaySound on the client and plays the named sound without distance attenuation.
 * Loudness therefore comes from the server's choice among close, mid and far sound names, not from
 * where the client places the sound.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class PacketPlaySoundHandler implements IMessageHandler<PacketPlaySound, IMessage> {
    
    // plays at full volume regardless of distance to the player
    @SideOnly(Side.CLIENT)
    private static class GlobalVolumeSound extends PositionedSoundRecord {
        public GlobalVolumeSound(ResourceLocation resource, float pitch, float x, float y, float z) {
            super(resource, 1.0f, pitch, x, y, z);
            this.field_147666_i = ISound.AttenuationType.NONE; 
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IMessage onMessage(final PacketPlaySound message, final MessageContext ctx) {
        // Acts only on the client side, and only once a world and player exist, since non-music
        // sounds read the player's position.
        if (ctx.side == Side.CLIENT) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71441_e != null && mc.field_71439_g != null) {
                // Names containing "track" are music, played at full volume with no position;
                // everything else is built at the listener's current coordinates.
                if (message.soundName.contains("track")) {
                    mc.func_147118_V().func_147682_a(new GlobalVolumeSound(new ResourceLocation(message.soundName), message.pitch, 0f, 0f, 0f));
                } else {
                    GlobalVolumeSound sound = new GlobalVolumeSound(
                        new ResourceLocation(message.soundName),
                        message.pitch,
                        (float) mc.field_71439_g.field_70165_t, 
                        (float) mc.field_71439_g.field_70163_u, 
                        (float) mc.field_71439_g.field_70161_v
                    );
                    mc.func_147118_V().func_147682_a(sound);
                }
            }
        }
        // Returns null so no reply is sent back to the server.
        return null;
    }
}
