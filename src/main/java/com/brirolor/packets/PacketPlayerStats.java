/*
 * Carries an int code, a float value and a text, and the handler runs each code's block in turn.
 * On the server, a client may only send 5 to 15 while holding the drill, or 16 and above. Codes -4
 * to 3 show chat text, open the name screen or set player fields. Codes 5 to 15 write the drill's
 * settings and counters into the held stack's tag, and 16 and 17 first check the held item
 * themselves. The text goes last because it has no length prefix.
 */
package com.brirolor.packets;

import com.brirolor.gui.GuiPortalName;
import com.brirolor.items.PortalItems;
import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

public class PacketPlayerStats implements IMessage {
	int stats = 0;
	/**
	 * A float, so whole-number fields receive it through an int cast: 4.9 becomes 4.
	 */
	float value = 0F;
	String descr = "";

	public PacketPlayerStats() {
	}

	public PacketPlayerStats(int stats, float value) {
		this.stats = stats;
		this.value = value;
	}
	
	public PacketPlayerStats(int stats, float value, String descr) {
		this.stats = stats;
		this.value = value;
		this.descr = descr;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		stats = buf.readInt();
		value = buf.readFloat();
		// Every byte left after the float is the text, so an empty remainder gives "".
		byte[] data = new byte[buf.readableBytes()];
		buf.readBytes(data);
		descr = new String(data, StandardCharsets.UTF_8);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(stats);
		buf.writeFloat(value);
		// Written without a length, so nothing may follow it in the buffer.
		buf.writeBytes(descr.getBytes(StandardCharsets.UTF_8));
	}

	public static class Handler implements
			IMessageHandler<PacketPlayerStats, IMessage> {
		@Override
		public IMessage onMessage(PacketPlayerStats message, MessageContext ctx) {
			EntityPlayer player = NetUtils.getPlayerFromContext(ctx);
			// From a client the server takes only the settings of the drill in hand (5 to 15) and the
			// codes that check the held item themselves; experience, food, health, chat and the name
			// screen (-4 to 3) are the server's to send.
			if (ctx.side.isServer() && (message.stats < 5 || message.stats < 16 && !NetUtils.holdsDrill(player))) return null;

			if (message.stats == -4) {
				player.func_146105_b(new ChatComponentText(message.descr));
			}
			
			if (message.stats == -3) {
				FMLCommonHandler.instance().showGuiScreen(new GuiPortalName(player));
			}

			if (message.stats == -2) {
				// Negative codes and code 0 copy value into player fields, with -2 and -1 cut to
				// int first.
				player.field_71068_ca = (int)message.value;
				
			}

			if (message.stats == -1) {
				player.field_71067_cb = (int)message.value;
			}

			if (message.stats == 0) {
				player.field_71106_cc = message.value;
			}

			if (message.stats == 1) {
				player.func_71024_bL().func_75114_a(
						player.func_71024_bL().func_75116_a() - 1);
			}

			if (message.stats == 1) {
				player.func_71024_bL().func_75114_a(
						player.func_71024_bL().func_75116_a() - 1);
			}

			if (message.stats == 2)
				player.func_70606_j(message.value);

			if (message.stats == 3) {
				// Lowers func_75115_e by 1 but not below zero: 2.5 becomes 1.5, and 0.5 becomes 0.
				if (player.func_71024_bL().func_75115_e() >= 1F) {
					player.func_71024_bL().func_75119_b(
							ctx.getServerHandler().field_147369_b.func_71024_bL()
									.func_75115_e() - 1F);
				} else {
					player.func_71024_bL().func_75119_b(0F);
				}
			}
			
			if (message.stats == 5) {
				// A missing tag is created first, so codes 5 to 8 also work on an untagged stack.
				if (!player.func_70694_bm().func_77942_o())
					player.func_70694_bm().func_77982_d(new NBTTagCompound());
				player.func_70694_bm().field_77990_d.func_74768_a("mode", (int)message.value);
			}
			
			
    		if (message.stats == 6) {
    			if (!player.func_70694_bm().func_77942_o()) player.func_70694_bm().func_77982_d(new NBTTagCompound());
    			player.func_70694_bm().field_77990_d.func_74768_a("silk", (int)message.value);
    		}
    		
    		if (message.stats == 7) {
    			if (!player.func_70694_bm().func_77942_o()) player.func_70694_bm().func_77982_d(new NBTTagCompound());
    			player.func_70694_bm().field_77990_d.func_74768_a("scan", (int)message.value);
    		}
    		
    		if (message.stats == 8) {
    			if (!player.func_70694_bm().func_77942_o()) player.func_70694_bm().func_77982_d(new NBTTagCompound());
    			player.func_70694_bm().field_77990_d.func_74768_a("blockSide", (int)message.value);
    		}
    		
    		if (message.stats == 9) {
    			player.func_71008_a(player.func_70694_bm(), player.func_70694_bm().func_77988_m());
    		}
    		
    		if (message.stats == 10) {
    			String descr = message.descr;
    			// The text from the message is passed unchanged to func_151001_c on the held
    			// stack.
    			player.func_70694_bm().func_151001_c(descr);
    		}
    		
    		if (message.stats == 11) {
    			// Codes 11 to 15 write into the existing tag under their own keys, with the value
    			// cut to int.
    			player.func_70694_bm().field_77990_d.func_74768_a("blockStoneCount", (int)message.value);
    		}
    		
    		if (message.stats == 12) {
    			player.func_70694_bm().field_77990_d.func_74768_a("blockGravelCount", (int)message.value);
    		}
    		
    		if (message.stats == 13) {
    			player.func_70694_bm().field_77990_d.func_74768_a("blockDirtCount", (int)message.value);
    		}
    		
    		if (message.stats == 14) {
    			player.func_70694_bm().field_77990_d.func_74768_a("blockSandCount", (int)message.value);
    		}
    		
    		if (message.stats == 15) {
				player.func_70694_bm().field_77990_d.func_74768_a("broken", (int)message.value);
    		}	
    		
    		if (message.stats == 16) {
    			// The held-item check here is what lets code 16 skip the drill check at the top.
    			if (player.func_70694_bm() != null && player.func_70694_bm()
    					.func_77973_b() == PortalItems.PortalDrill) {	
    				player.func_70694_bm().field_77990_d.func_74768_a("GrabbedEntityID", (int)message.value);
    			}
			}	
    		
    		if (message.stats == 17) {
    			if (player.func_70694_bm() != null && player.func_70694_bm()
    					.func_77973_b() == PortalItems.ElectroAmulet) {	
    				// Writes the lowercase key "energy", not the "Energy" key used by
    				// PacketChangeCurrentRow.
    				player.func_70694_bm().field_77990_d.func_74768_a("energy", (int)message.value);
    			}
    		}

			// The handler never sends a reply.
			return null;
		}
	}
}
