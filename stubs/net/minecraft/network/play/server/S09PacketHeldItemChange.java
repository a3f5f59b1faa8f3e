// Stand-in for Minecraft's S09PacketHeldItemChange: selects a hotbar slot on the client.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S09PacketHeldItemChange extends Packet
{
    public final int field_149387_a;

    public S09PacketHeldItemChange(int slot)
    {
        this.field_149387_a = slot;
    }
}
