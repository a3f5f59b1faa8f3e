/*
 * On receipt, spawns one of three particle effects around the player that
 * NetUtils.getPlayerFromContext returns, chosen by the code 1, 2 or 3; any other code spawns
 * nothing. Each count is scaled by (2 - field_74362_aa) from the client's settings.
 */
package com.brirolor.packets;

import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;

public class PacketClientParticles implements IMessage {
	/**
	 * Selects the effect; it is the only payload.
	 */
	int particles = 0;

	public PacketClientParticles() {
	}

	public PacketClientParticles(int particles) {
		this.particles = particles;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		particles = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(particles);
	}

	public static class Handler implements
			IMessageHandler<PacketClientParticles, IMessage> {
		@Override
		public IMessage onMessage(PacketClientParticles message,
				MessageContext ctx) {

			EntityPlayer player = NetUtils.getPlayerFromContext(ctx);

			int particles = 0;

			if (message.particles == 1) {
				// A setting of 0 gives 4 here and 16 loop passes; 1 gives 8 passes; 2 or more
				// gives none.
				particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 2;

				for (int j = 0; j < particles * 4; j++) {
	                // The angle is random over a full turn and the radius runs from 0.5 to 1.0;
	                // with the extra 0.5 factor, each particle lands 0.25 to 0.5 from the player
	                // horizontally.
	                float angle = player.func_70681_au().nextFloat() * (float)Math.PI * 2.0F;
	                float radius = player.func_70681_au().nextFloat() * 0.5F + 0.5F;
	                float offsetX = MathHelper.func_76126_a(angle) * 1.0F * 0.5F * radius;
	                float offsetZ = MathHelper.func_76134_b(angle) * 1.0F * 0.5F * radius;
	                player.field_70170_p.func_72869_a("snowshovel", player.field_70165_t + offsetX, player.field_70163_u + 0.4D, player.field_70161_v + offsetZ, 0.0D, 0.0D, 0.0D);
				}
			}

			if (message.particles == 2) {
				// A setting of 0 gives 10 particles, 1 gives 5.
				particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 5;

				for (int i = 0; i < particles; i++) {
					player.field_70170_p.func_72869_a(
							"portal",
							player.field_70165_t
									+ (player.func_70681_au().nextDouble() - 0.5D)
									* player.field_70130_N,
							player.field_70163_u - 1.7D
									+ (player.func_70681_au().nextDouble())
									* player.field_70131_O - 0.2D,
							player.field_70161_v
									+ (player.func_70681_au().nextDouble() - 0.5D)
									* player.field_70130_N, 0.0D, 0.0D, 0.0D);
				}
			}

			if (message.particles == 3) {
				particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 30;

				// A setting of 0 gives 180 particles; each gets x and z speeds between -0.05 and
				// 0.05 and no vertical speed.
				for (int i = 0; i < 3 * particles; i++) {
					player.field_70170_p.func_72869_a(
							"largesmoke",
							player.field_70165_t,
							player.field_70163_u - 1.7D
									+ player.field_70170_p.field_73012_v
											.nextDouble() * 2F,
							player.field_70161_v,
							player.field_70170_p.field_73012_v.nextDouble() / 10D - 0.05D,
							0.0D,
							player.field_70170_p.field_73012_v.nextDouble() / 10D - 0.05D);
				}
			}

			return null;
		}
	}
}
