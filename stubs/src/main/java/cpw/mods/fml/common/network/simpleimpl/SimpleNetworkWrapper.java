// Stand-in for FML's SimpleNetworkWrapper (host class, not the real one): a loop-back channel.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    public final String channel;
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<String, IMessageHandler<IMessage, ?>>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> type, int discriminator, Side side) {
        try {
            // Ignores the discriminator, which FML writes to tag each message; handlers are keyed
            // by side plus class name.
            handlers.put(side + type.getName(), (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the message, reads it into a new one and hands it to the receiving side's handler. */
    private void deliver(IMessage message, Side side, EntityPlayerMP sender) {
        IMessageHandler<IMessage, ?> handler = handlers.get(side + message.getClass().getName());
        if (handler == null) return;
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage copy = message.getClass().newInstance();
            copy.fromBytes(buf);
            // Any reply the handler returns is dropped, where FML sends it back.
            handler.onMessage(copy, new MessageContext(side, sender == null ? null : sender.field_71135_a));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether this player is the one that the client here plays as. */
    private static boolean isClientOf(EntityPlayerMP player) {
        Minecraft mc = Minecraft.func_71410_x();
        return mc != null && mc.field_71439_g != null && mc.field_71439_g.username.equals(player.username);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        // Only the local client's player receives anything; FML sends to any connected player.
        if (isClientOf(player)) deliver(message, Side.CLIENT, null);
    }

    public void sendToServer(IMessage message) {
        for (Object p : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            if (isClientOf((EntityPlayerMP) p)) deliver(message, Side.SERVER, (EntityPlayerMP) p);
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (Object o : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            if (isClientOf(p) && p.field_71093_bK == point.dimension && p.func_70011_f(point.x, point.y, point.z) <= point.range) {
                deliver(message, Side.CLIENT, null);
            }
        }
    }
}
