// Stand-in for Minecraft's S1DPacketEntityEffect: a potion effect shown on the client.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.potion.PotionEffect;

public class S1DPacketEntityEffect extends Packet
{
    public final int field_149434_a;
    public final PotionEffect effect;

    public S1DPacketEntityEffect(int entityId, PotionEffect effect)
    {
        this.field_149434_a = entityId;
        this.effect = effect;
    }
}
