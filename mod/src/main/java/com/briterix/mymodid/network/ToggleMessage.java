package com.briterix.mymodid.network;

import com.briterix.mymodid.DestructiveFlightMod;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Sent by the client when the toggle key is pressed; it carries nothing, the sender is the player
 * to toggle.
 */
public class ToggleMessage implements IMessage {

    /**
     * Both methods are empty, so there is nothing to keep in step. Any field added later must be
     * written and read in the same order.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<ToggleMessage, IMessage> {
        @Override
        public IMessage onMessage(ToggleMessage message, MessageContext ctx) {
            // getServerHandler is valid only for messages received on the server, so this handler
            // belongs to the server side.
            DestructiveFlightMod.togglePlayer(ctx.getServerHandler().field_147369_b);
            return null;
        }
    }
}
