/*
 * Carries one int and, on receipt, writes it straight into field_74320_O of the local game
 * settings, with no reply.
 */
package com.brirolor.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class PacketClientSettings implements IMessage {
	int view = 0;

	public PacketClientSettings() {
	}

	public PacketClientSettings(int view) {
		this.view = view;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		view = buf.getInt(0);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(view);
	}

	public static class Handler implements
			IMessageHandler<PacketClientSettings, IMessage> {
		@Override
		public IMessage onMessage(PacketClientSettings message, MessageContext ctx) {
			// No side or range check is made before the value is stored.
			Minecraft.func_71410_x().field_71474_y.field_74320_O = message.view;

			return null;
		}
	}
}
