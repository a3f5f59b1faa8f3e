/*
 * Carries an entity id and a position; on receipt, the handler looks the entity up in the player's
 * world and pins it there. It sets both the three previous-position fields and, through
 * func_70634_a, the current position, then zeroes its motion.
 */
package com.brirolor.packets;

import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class PacketEntityState implements IMessage {
	int id = 0;
	double xHit = 0, yHit = 0, zHit = 0;

	public PacketEntityState() {
	}

	public PacketEntityState(int id, double xHit, double yHit, double zHit) {
		this.id = id;
		this.xHit = xHit;
		this.yHit = yHit;
		this.zHit = zHit;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The order must match toBytes: an int, then three doubles.
		id = buf.readInt();
		xHit = buf.readDouble();
		yHit = buf.readDouble();
		zHit = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeDouble(xHit);
		buf.writeDouble(yHit);
		buf.writeDouble(zHit);
	}

	public static class Handler implements
			IMessageHandler<PacketEntityState, IMessage> {
		@Override
		public IMessage onMessage(PacketEntityState message, MessageContext ctx) {
			EntityPlayer player = NetUtils.getPlayerFromContext(ctx);

			// An unknown id gives null and skips the update; an entity that is not an
			// EntityLivingBase makes the cast throw ClassCastException.
			EntityLivingBase entity = (EntityLivingBase) player.field_70170_p
					.func_73045_a(message.id);

			if (entity != null) {
				// The previous-position fields get the same target values, so both old and new
				// positions are the destination.
				entity.field_70169_q = message.xHit;
				entity.field_70167_r = message.yHit;
				entity.field_70166_s = message.zHit;
				entity.func_70634_a(message.xHit, message.yHit, message.zHit);
				entity.field_70143_R = 0.0F;
				entity.field_71088_bW = 5;
	            entity.field_70122_E = false;
		        entity.field_70160_al = true;
	            // All three motion components are zeroed, so the entity keeps no speed after the
	            // move.
	            entity.field_70181_x = 0.0D;
	            entity.field_70179_y = 0.0D;
	            entity.field_70159_w = 0.0D;
			}

			return null;
		}
	}
}
