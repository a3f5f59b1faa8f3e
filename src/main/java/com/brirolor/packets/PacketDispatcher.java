/*
 * Creates one SimpleNetworkWrapper channel named after the mod id and registers every message on
 * it, using a discriminator taken from a static counter; the send methods forward to that wrapper.
 * Discriminators follow registration order, so registerPackets has to run exactly once on each
 * side, in the same order, or the two ends would read a packet id as different messages. Messages
 * handled on both sides are registered twice, once per receiving side, and so take two ids.
 */
package com.brirolor.packets;

import com.brirolor.main.Properties;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The mod's one network channel: registers each message with its handler for the side that
 * receives it, and sends messages through the channel.
 */
public class PacketDispatcher
{
	/**
	 * Each registration increments this counter, so the thirteen registrations below receive ids 0
	 * to 12.
	 */
	private static byte packetId = 0;

	private static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel(Properties.modid);

	public static final void registerPackets()
	{
		// handled on the server
		registerMessage(PacketBlockName.Handler.class, PacketBlockName.class, Side.SERVER);
		registerMessage(PacketTelePortal.Handler.class, PacketTelePortal.class, Side.SERVER);
		registerMessage(PacketPortalName.Handler.class, PacketPortalName.class, Side.SERVER);
		registerMessage(PacketBlockState.Handler.class, PacketBlockState.class, Side.SERVER);
		registerMessage(PacketChangeCurrentRow.Handler.class, PacketChangeCurrentRow.class, Side.SERVER);
		registerMessage(PacketSoundEffects.Handler.class, PacketSoundEffects.class, Side.SERVER);

		// handled on the client
		registerMessage(PacketClientSettings.Handler.class, PacketClientSettings.class, Side.CLIENT);
		registerMessage(PacketClientParticles.Handler.class, PacketClientParticles.class, Side.CLIENT);
		registerMessage(PacketEntityState.Handler.class, PacketEntityState.class, Side.CLIENT);

		// handled on both sides
		registerMessage(PacketPlayerStats.Handler.class, PacketPlayerStats.class, Side.CLIENT);
		// The same handler registered for the server gets its own id, 10, after the client
		// registration's 9; SyncPlayerPropsMessage then takes 11 and 12.
		registerMessage(PacketPlayerStats.Handler.class, PacketPlayerStats.class, Side.SERVER);
		registerMessage(SyncPlayerPropsMessage.Handler.class, SyncPlayerPropsMessage.class, Side.CLIENT);
		registerMessage(SyncPlayerPropsMessage.Handler.class, SyncPlayerPropsMessage.class, Side.SERVER);
	}

	private static final <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageClass, Side side)
	{
		// The post-increment hands out the current id and then advances it, so each call gets the
		// next number.
		dispatcher.registerMessage(handlerClass, messageClass, packetId++, side);
	}

	public static final void sendToServer(IMessage message)
	{
		dispatcher.sendToServer(message);
	}

	public static final void sendTo(IMessage message, EntityPlayerMP player)
	{
		dispatcher.sendTo(message, player);
	}

	/**
	 * Reaches every player within the TargetPoint's range in its dimension.
	 */
	public static final void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		dispatcher.sendToAllAround(message, point);
	}
}
