// Stand-in for FML's SimpleNetworkWrapper: each message sent is encoded with toBytes into a fresh
// buffer, decoded into a new instance with fromBytes and handed to the handler registered for the
// receiving side. The client is this JVM's Minecraft; a dedicated server has none, so messages for
// a client are kept on the player's connection instead.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper
{
    /** Messages a client sent while the host held them, as on the wire; null when not held. */
    private static List<Object[]> inFlight;
    public final String channelName;
    private final Map<String, IMessageHandler> handlers = new HashMap<String, IMessageHandler>();

    public SimpleNetworkWrapper(String channelName)
    {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side)
    {
        try
        {
            handlers.put(side + ":" + messageType.getName(), handlerClass.newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message)
    {
        EntityPlayer sender = Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName(sender.func_70005_c_());
        if (inFlight != null) inFlight.add(new Object[] {this, message, new MessageContext(player.field_71135_a, Side.SERVER)});
        else deliver(message, new MessageContext(player.field_71135_a, Side.SERVER));
    }

    /** From now on, messages a client sends wait until {@link #deliverClientMessages()}. */
    public static void holdClientMessages()
    {
        inFlight = new ArrayList<Object[]>();
    }

    /** The held client messages reach the server, in the order they were sent. */
    public static void deliverClientMessages()
    {
        List<Object[]> held = inFlight;
        inFlight = null;
        for (Object[] sent : held) ((SimpleNetworkWrapper)sent[0]).deliver((IMessage)sent[1], (MessageContext)sent[2]);
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        handler(message, Side.CLIENT);
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && client.field_71439_g != null && client.field_71439_g.func_70005_c_().equals(player.func_70005_c_()))
        {
            deliver(message, new MessageContext(null, Side.CLIENT));
        }
        else
        {
            player.field_71135_a.sentMessages.add(message);
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
        {
            double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
            if (player.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range)
            {
                sendTo(message, player);
            }
        }
    }

    private IMessageHandler handler(IMessage message, Side side)
    {
        IMessageHandler handler = handlers.get(side + ":" + message.getClass().getName());
        if (handler == null)
        {
            throw new IllegalStateException("No " + side + " handler registered on " + channelName + " for " + message.getClass().getName());
        }
        return handler;
    }

    private void deliver(IMessage message, MessageContext ctx)
    {
        IMessageHandler handler = handler(message, ctx.side);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try
        {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            IMessage reply = handler.onMessage(received, ctx);
            if (reply != null)
            {
                if (ctx.side == Side.SERVER) sendTo(reply, ctx.getServerHandler().field_147369_b);
                else sendToServer(reply);
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
