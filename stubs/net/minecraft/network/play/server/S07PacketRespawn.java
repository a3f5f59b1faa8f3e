// Stand-in for Minecraft's S07PacketRespawn: tells the client to load another dimension.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class S07PacketRespawn extends Packet
{
    public final int field_149088_a;

    public S07PacketRespawn(int dimension, EnumDifficulty difficulty, WorldType worldType, WorldSettings.GameType gameType)
    {
        this.field_149088_a = dimension;
    }
}
