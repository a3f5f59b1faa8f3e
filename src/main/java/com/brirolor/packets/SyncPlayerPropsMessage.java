package com.brirolor.packets;

import com.brirolor.inventory.PortalInventory;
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
 * player. Slots 9-35 of the portal inventory are filled by the server alone, so the server keeps
 * its own there.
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
			ExtendedPlayer props = ExtendedPlayer.get(NetUtils.getPlayerFromContext(ctx));
			PortalInventory before = new PortalInventory();
			before.copy(props.inventory);
			props.loadNBTData(message.data);
			for (int i = 9; ctx.side.isServer() && i < before.func_70302_i_(); ++i)
				props.inventory.func_70299_a(i, before.func_70301_a(i));
			return null;
		}
	}
}
