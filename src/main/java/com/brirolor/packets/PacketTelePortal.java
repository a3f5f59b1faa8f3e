package com.brirolor.packets;

import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class PacketTelePortal implements IMessage {

	String portalName;
	public PacketTelePortal() {}


	public PacketTelePortal(String name) {
		this.portalName = name;
	}

	public static ItemStack getAmulet(EntityPlayer player, int slotIndex)
	{


		return player.func_70694_bm(); //current held item

	}

	public void fromBytes(ByteBuf buffer) {
		byte[] data = new byte[buffer.readableBytes()];
		buffer.readBytes(data);
		this.portalName = new String(data, StandardCharsets.UTF_8);
	}

	public void toBytes(ByteBuf buffer) {
		buffer.writeBytes(portalName.getBytes(StandardCharsets.UTF_8));
	}

	public static class Handler implements IMessageHandler<PacketTelePortal, IMessage>
	{

		public IMessage onMessage(PacketTelePortal message, MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			ExtendedPlayer props = ExtendedPlayer.get(player);
			props.setCurrentPortalName(message.portalName);

			ItemStack amulet = props.inventory.func_70301_a(0);// amulet in the player's extra inventory slot
			if (amulet == null || !amulet.func_77942_o()) {
				return null;
			}
			int TeleportType = 0;
			if (amulet.func_77973_b() == PortalItems.PortalAmulet) {
				TeleportType = 1;
			} else if (amulet.func_77973_b() == PortalItems.ElectroAmulet) {

				TeleportType = 2;

			}

			boolean castTeleport = true;

			int[] portalLocation = amulet.func_77978_p().func_74759_k(props.getCurrentPortalName()); //Retrieve portal location
			if ((portalLocation != null) && (portalLocation.length >= 4)){

				boolean consumeFuel =  BriroLorMod.consumeFuel.getBoolean();
				boolean consumeByDist =  BriroLorMod.consumeByDist.getBoolean();
				int Dist =0;


				int dim =  portalLocation[3];
				boolean crossDim = (player.field_71093_bK!=dim);// whether the target is in another dimension
				int x =  portalLocation[0];
				int y =  portalLocation[1];
				int z =  portalLocation[2];
				int playerX = (int) player.field_70165_t; // where player stands at now
				int playerY = (int) player.field_70163_u; // where player stands at now
				int playerZ = (int) player.field_70161_v; // where player stands at now


				int diffX = Math.abs(x - playerX);
				int diffY = Math.abs(y - playerY);
				int diffZ = Math.abs(z - playerZ);


				Dist = diffX+diffY+diffZ;

				// CONSUMPTION PART
				if (props.getOnPortalStatus() == 0){
					if (consumeFuel  && !player.field_71075_bZ.field_75098_d)//if CONSUMPTION ENABLED in SETTING and Not Creative Mode ON
					{
						if (TeleportType ==1){//only XP default
							if (!consumeByDist){//set fixed value on consumption
								Dist = 10;// XP levels
								if (crossDim){Dist = 20;}// XP levels
							}
						}
						if (TeleportType ==2){//rf for electro amulet
							if (!consumeByDist){//set fixed value on consumption
								Dist = 450;//rf
								if (crossDim){Dist = 900;}// rf
							}
							else{
								if (Dist >10000){Dist = 10000;} // cap RF cost
							}
						}

						// storage check below
						if (TeleportType ==1)
						{
							if (!BriroLorMod.enoughXP(player, Dist)){
								if (!player.field_70170_p.field_72995_K){player.func_146105_b(new ChatComponentText (EnumChatFormatting.RED + "Unable to teleport, not enough Xp."));}
								castTeleport = false;
							}
						}
						else if (TeleportType ==2)
						{
							if (BriroLorMod.itemElectroAmulet.getEnergyStored(amulet) < Dist){ //check if enough rf to consume
								player.field_70170_p.func_72956_a( player, "brirolor:fails", 0.5F, 0.5F);
								if (!player.field_70170_p.field_72995_K){player.func_146105_b(new ChatComponentText (EnumChatFormatting.RED + "Unable to teleport, not enough RF."));}
								castTeleport = false;
							}
						}
					}
				}

				// CASTING PART
				if (castTeleport){
					props.setTeleportStatus(TeleportType);
				}
			}
			return null;
		}
	}

}
