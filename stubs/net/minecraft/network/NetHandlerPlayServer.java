// Stand-in for Minecraft's NetHandlerPlayServer: a player's connection on the server. Vanilla
// packets sent are kept in order; the ones that change what this JVM's client shows (a new
// dimension, the selected slot, the player's position) are applied to the client player.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.network.play.server.S09PacketHeldItemChange;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
    public final EntityPlayerMP field_147369_b;
    private final MinecraftServer serverController;
    /** Vanilla packets sent to this player, in order. */
    public final List<Packet> sentPackets = new ArrayList<Packet>();
    /** Mod messages for a client this JVM does not run (a dedicated server's players). */
    public final List<Object> sentMessages = new ArrayList<Object>();

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player)
    {
        this.serverController = server;
        this.field_147369_b = player;
    }

    /** This JVM's client player for this connection, or null when it has none. */
    public EntityPlayer clientPlayer()
    {
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && client.field_71439_g != null && client.field_71439_g.func_70005_c_().equals(field_147369_b.func_70005_c_()))
        {
            return client.field_71439_g;
        }
        return null;
    }

    public void func_147359_a(Packet packet)
    {
        sentPackets.add(packet);
        EntityPlayer client = clientPlayer();
        if (client == null) return;
        if (packet instanceof S07PacketRespawn)
        {
            Minecraft.func_71410_x().changeDimension(((S07PacketRespawn)packet).field_149088_a);
        }
        else if (packet instanceof S09PacketHeldItemChange)
        {
            client.field_71071_by.field_70461_c = ((S09PacketHeldItemChange)packet).field_149387_a;
        }
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch)
    {
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
        EntityPlayer client = clientPlayer();
        if (client != null) client.func_70012_b(x, y, z, yaw, pitch);
    }
}
