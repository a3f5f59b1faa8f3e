package com.brirolor.packets;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Carries a player's whole ExtendedPlayer state to the other side, which loads it into its own
 * player.
 */
public class SyncPlayerPropsMessage implements IMessage {

	private NBTTagCompound data;

	public SyncPlayerPropsMessage() {}

	public SyncPlayerPropsMessage(EntityPlayer player) {
		data = new NBTTagCompound();
		ExtendedPlayer.get(player).saveNBTData(data);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		data = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, data);
	}

	public static class Handler implements IMessageHandler<SyncPlayerPropsMessage, IMessage> {
		@Override
		public IMessage onMessage(SyncPlayerPropsMessage message, MessageContext ctx) {
			ExtendedPlayer.get(NetUtils.getPlayerFromContext(ctx)).loadNBTData(message.data);
			return null;
		}
	}
}
