/*
 * Plays one of a fixed set of sounds at a player when a message carrying a sound code arrives. The
 * code travels as a single four-byte int. The handler gets the player from the context through
 * NetUtils, then a switch maps the code to a sound name and two float arguments played through the
 * player's world.
 */
package com.brirolor.packets;

import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSoundEffects implements IMessage {

	/**
	 * Sound code, expected in the range 0 to 26. It defaults to 0, so a message built with the
	 * no-arg constructor and sent unchanged plays "brirolor:pop".
	 */
	int sound = 0;
	public PacketSoundEffects() {}


	/**
	 * Callers choose the sound by passing its code here; the code is the only data carried.
	 */
	public PacketSoundEffects(int sound) {

		this.sound = sound;

	}


	public void fromBytes(ByteBuf buf) {

		// Reads exactly four bytes, mirroring toBytes; a buffer with fewer readable bytes makes
		// readInt throw.
		this.sound = buf.readInt();

	}


	public void toBytes(ByteBuf buf) {

		// Writes the code as one four-byte int, the only thing fromBytes reads back.
		buf.writeInt(this.sound);

	}

	public static class Handler implements IMessageHandler<PacketSoundEffects, IMessage>
	{


		public IMessage onMessage(PacketSoundEffects message, MessageContext ctx) {

			EntityPlayer player = NetUtils.getPlayerFromContext(ctx);

			// Codes outside 0 to 26 match no case, so no sound plays. Each case passes the player,
			// a sound name and two floats. For example, code 10 plays "random.click" with 0.5F and
			// 0.5F, and code 3 plays "brirolor:portal" with 0.3F and 0.3F, lower than the 1.0F
			// that PacketPortalName uses for the same sound.
			switch (message.sound)
			{
			case 0:	player.field_70170_p.func_72956_a( player, "brirolor:pop", 1.0F, 1F); break;
			case 1:	player.field_70170_p.func_72956_a( player, "brirolor:kill", 0.3F, 0.3F); break;
			case 2:	player.field_70170_p.func_72956_a( player, "brirolor:harvest", 0.4F, 1.0F); break;
			case 3:	player.field_70170_p.func_72956_a( player, "brirolor:portal", 0.3F, 0.3F); break;
			case 4:	player.field_70170_p.func_72956_a( player, "dig.stone", 1F, 1F); break;
			case 5:	player.field_70170_p.func_72956_a( player, "dig.sand", 1F, 1F); break;
			case 6:	player.field_70170_p.func_72956_a( player, "dig.gravel", 1F, 1F); break;
			case 7:	player.field_70170_p.func_72956_a( player, "dig.grass", 1F, 1F); break;
			case 8:	player.field_70170_p.func_72956_a( player, "brirolor:discharge", 1F, 1F); break;
			case 9:	player.field_70170_p.func_72956_a( player, "brirolor:skills", 0.5F, 1F); break;
			case 10:player.field_70170_p.func_72956_a( player, "random.click", 0.5F, 0.5F); break;
			case 11:player.field_70170_p.func_72956_a( player, "brirolor:final", 0.5F, 1.0F); break;
			case 12:player.field_70170_p.func_72956_a( player, "brirolor:fails", 0.5F, 0.5F); break;
			case 13:player.field_70170_p.func_72956_a( player, "random.successful_hit", 0.5F, 0.5F); break;
			case 14:player.field_70170_p.func_72956_a( player, "brirolor:charge", 1.0F, 1.0F); break;
			case 15:player.field_70170_p.func_72956_a( player, "brirolor:plasma", 0.2F, 0.5F); break;
			case 16:player.field_70170_p.func_72956_a( player, "brirolor:trasm", 0.2F, 0.5F); break;
			case 17:player.field_70170_p.func_72956_a( player, "brirolor:activate", 0.2F, 1.0F); break;
			case 18:player.field_70170_p.func_72956_a( player, "brirolor:cryogen", 0.5F, 1.0F); break;
			case 19:player.field_70170_p.func_72956_a( player, "brirolor:freeze", 1.0F, 1.0F); break;
			case 20:player.field_70170_p.func_72956_a( player, "random.fizz", 1F, 1F); break;
			case 21:player.field_70170_p.func_72956_a( player, "brirolor:grab", 0.5F, 1F); break;
			case 22:player.field_70170_p.func_72956_a( player, "brirolor:launch", 1.0F, 1.0F); break;
			case 23:player.field_70170_p.func_72956_a( player, "brirolor:break", 1.0F, 1.0F); break;
			case 24:player.field_70170_p.func_72956_a( player, "brirolor:ungrab", 0.5F, 1F); break;
			case 25:player.field_70170_p.func_72956_a( player, "brirolor:drill", 0.5F, 1F); break;
			case 26:player.field_70170_p.func_72956_a( player, "brirolor:send", 0.2F, 1.0F); break;
			}
			
			// No reply message is sent back for any code.
			return null;
		}

	}

}
