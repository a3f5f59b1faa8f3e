/*
 * Sends a text label as a message and, on arrival, tags the receiving player's held item with it.
 * The string travels as bare UTF-8 with no length prefix, so the message body must hold nothing
 * else. The handler reports the text in chat, then writes it and the player's display name into
 * the stack's NBT.
 */
package com.brirolor.packets;

import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class PacketBlockName implements IMessage {

	/**
	 * Empty instance that the network layer creates before fromBytes fills it in.
	 */
	public PacketBlockName() {

	}

	String name;

	public PacketBlockName(final String name) {
		this.name = name;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		// Takes every remaining readable byte as the text, for example 3 bytes for "abc" or 2
		// bytes for a single "é".
		final byte[] decoded = new byte[buf.readableBytes()];
		buf.readBytes(decoded);
		name = new String(decoded, StandardCharsets.UTF_8);

	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public static class Handler implements IMessageHandler<PacketBlockName, IMessage> {
		@Override
		public IMessage onMessage(final PacketBlockName message, final MessageContext ctx) {
			final EntityPlayer player = NetUtils.getPlayerFromContext(ctx);
			// A null or empty label changes nothing and sends no chat message.
			if (message.name != null && !message.name.isEmpty()) {
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Message created: " + message.name));
				final ItemStack blockMsg = player.func_70694_bm();
				// Creates a tag compound first if the stack has none, so the writes below have
				// somewhere to go.
				if (!blockMsg.func_77942_o())
					blockMsg.func_77982_d(new NBTTagCompound());
				blockMsg.func_77978_p().func_74778_a("msg", message.name);
				blockMsg.func_77978_p().func_74778_a("player", player.getDisplayName());
				// The display flag is set back to false every time a new label is written.
				blockMsg.func_77978_p().func_74757_a("display", false);
			}
			// No reply message is sent.
			return null;
		}

	}

}
