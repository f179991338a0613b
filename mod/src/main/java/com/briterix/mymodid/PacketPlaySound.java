/*
 * Carries a sound name and pitch from server to client; toBytes and fromBytes must keep the same
 * order, string then float.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class PacketPlaySound implements IMessage {
    public String soundName;
    public float pitch;

    /**
     * The empty constructor lets the network layer create an instance before calling fromBytes.
     */
    public PacketPlaySound() {}

    public PacketPlaySound(String soundName, float pitch) {
        this.soundName = soundName;
        this.pitch = pitch;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        soundName = ByteBufUtils.readUTF8String(buf);
        pitch = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, soundName);
        buf.writeFloat(pitch);
    }
}
