// Stand-in for Minecraft's Packet: a vanilla packet sent to a player.
package net.minecraft.network;

public abstract class Packet
{
}
