/*
 * Carries a block-edit request (an action code, block coordinates and a damage value) and applies
 * it to the sending player's world on the server. Each instance serializes the same fixed 24
 * bytes, four ints then a double, in the order fromBytes reads them. The handler first checks that
 * the player may drill at the spot. The code then picks one action: show break progress, clear the
 * block, place one of four portal spot blocks, or put a fixed vanilla block there.
 */
package com.brirolor.packets;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;

public class PacketBlockState implements IMessage {

	public PacketBlockState() {

	}

	/**
	 * Action code read by the handler's switch. Codes outside -1 to 9 do nothing.
	 */
	int state = 0;
	int xHit = 0;
	int yHit = 0;
	int zHit = 0;

	/**
	 * Used only by code -1, where it is truncated to an int break stage; for example 6.9 becomes
	 * 6.
	 */
	double blockDamage = 0;

	/**
	 * Leaves blockDamage at 0, which is still written, so the message stays 24 bytes.
	 */
	public PacketBlockState(final int state, final int xHit, final int yHit, final int zHit) {
		this.state = state;
		this.xHit = xHit;
		this.yHit = yHit;
		this.zHit = zHit;
	}

	public PacketBlockState(final int state, final int xHit, final int yHit, final int zHit, final double blockDamage) {
		this.state = state;
		this.xHit = xHit;
		this.yHit = yHit;
		this.zHit = zHit;
		this.blockDamage = blockDamage;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		// Read order must match toBytes exactly. Any reordering would swap coordinates or misread
		// the double.
		state = buf.readInt();
		xHit = buf.readInt();
		yHit = buf.readInt();
		zHit = buf.readInt();
		blockDamage = buf.readDouble();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(state);
		buf.writeInt(xHit);
		buf.writeInt(yHit);
		buf.writeInt(zHit);
		buf.writeDouble(blockDamage);
	}

	public static class Handler implements IMessageHandler<PacketBlockState, IMessage> {
		@Override
		public IMessage onMessage(final PacketBlockState message, final MessageContext ctx) {
			final EntityPlayer player = ctx.getServerHandler().field_147369_b; // the client that sent this packet
			// Only a drill in hand changes blocks, and only within its reach.
			if (!NetUtils.canDrillAt(player, message.xHit, message.yHit, message.zHit)) return null;
			switch (message.state) {
				case -1:
					// Code -1 sends partial-break progress for the spot, keyed by the numeric id
					// of the block currently there, with the damage cast to int.
					player.field_70170_p.func_147443_d(Block.func_149682_b(player.field_70170_p.func_147439_a(message.xHit, message.yHit, message.zHit)), message.xHit, message.yHit, message.zHit,
							(int) message.blockDamage);
					break;
				case 0:
					// Code 0 clears the block to air.
					player.field_70170_p.func_147468_f(message.xHit, message.yHit, message.zHit);
					break;
				case 1:
					// Codes 1 to 4 place a portal spot block with metadata 5 and update flag 2,
					// which sends the change to clients, then play the stone dig sound at the
					// player.
					player.field_70170_p.func_147465_d(message.xHit, message.yHit, message.zHit, PortalBlocks.PortalSpot, 5, 2);
					player.field_70170_p.func_72956_a(player, "dig.stone", 1.0F, 1.0F);
					break;
				case 2:
					player.field_70170_p.func_147465_d(message.xHit, message.yHit, message.zHit, PortalBlocks.PortalSpot1, 5, 2);
					player.field_70170_p.func_72956_a(player, "dig.stone", 1.0F, 1.0F);
					break;
				case 3:
					player.field_70170_p.func_147465_d(message.xHit, message.yHit, message.zHit, PortalBlocks.PortalSpot2, 5, 2);
					player.field_70170_p.func_72956_a(player, "dig.stone", 1.0F, 1.0F);
					break;
				case 4:
					player.field_70170_p.func_147465_d(message.xHit, message.yHit, message.zHit, PortalBlocks.PortalSpot3, 5, 2);
					player.field_70170_p.func_72956_a(player, "dig.stone", 1.0F, 1.0F);
					break;
				case 5:
					// Codes 5 to 9 place a plain block with default metadata. Only code 6 also
					// plays the dig sound.
					player.field_70170_p.func_147449_b(message.xHit, message.yHit, message.zHit, Blocks.field_150403_cj);
					break;
				case 6:
					player.field_70170_p.func_147449_b(message.xHit, message.yHit, message.zHit, Blocks.field_150410_aZ);
					player.field_70170_p.func_72956_a(player, "dig.stone", 1.0F, 1.0F);
					break;
				case 7:
					player.field_70170_p.func_147449_b(message.xHit, message.yHit, message.zHit, Blocks.field_150431_aC);
					break;
				case 8:
					player.field_70170_p.func_147449_b(message.xHit, message.yHit, message.zHit, Blocks.field_150432_aD);
					break;
				case 9:
					player.field_70170_p.func_147449_b(message.xHit, message.yHit, message.zHit, Blocks.field_150347_e);
					break;
				default:
					break;
			}
			// No reply message is sent.
			return null;
		}

	}

}
