/*
 * Handles a portal name sent to the server. The name arrives as raw UTF-8 and is trimmed. It is
 * then saved on the player's held item as a four-int location: x, y and z from the player's
 * ExtendedPlayer array coordinates, plus the dimension. A name that is already a key on that
 * item's tag is refused with a chat message. After saving, the block at the stored coordinates
 * decides what follows: a plate becomes a gate, a sticky gate becomes its active form with a tile
 * entity, and an existing gate only clicks.
 */
package com.brirolor.packets;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.tile_entity.TileEntityPortalSticky;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class PacketPortalName implements IMessage {

	/**
	 * Decoded name. It stays null until fromBytes or the one-argument constructor sets it, and
	 * toBytes needs it non-null.
	 */
	String name;

	/**
	 * The network layer builds the message with this constructor and then fills name through
	 * fromBytes.
	 */
	public PacketPortalName() {}

	public PacketPortalName(String name) {
		this.name = name;
	}

	/**
	 * No length prefix is read: every remaining byte of the payload becomes the name, so the name
	 * must be the whole message body.
	 */
	public void fromBytes(ByteBuf buffer) {
		byte[] data = new byte[buffer.readableBytes()];
		buffer.readBytes(data);
		this.name = new String(data, StandardCharsets.UTF_8);
	}

	public void toBytes(ByteBuf buffer) {
		// Writes the bytes with no length or terminator, matching fromBytes, which reads to the
		// end of the buffer.
		buffer.writeBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public static class Handler implements IMessageHandler<PacketPortalName, IMessage>
	{
		public IMessage onMessage(PacketPortalName message,final MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			String trimmedName = message.name.trim();

			if (trimmedName!= null && !trimmedName.isEmpty()) {
				// With an empty hand nothing is stored and no reply is sent.
				ItemStack itemAmulet =  player.func_70694_bm(); //holdItem / current held item
				if (itemAmulet == null){
					return null;
				}
				// An item without a tag gets an empty one, so the key scan and the write below
				// always have a compound to use.
				if (!itemAmulet.func_77942_o()){
					itemAmulet.func_77982_d(new NBTTagCompound());
				}

				boolean isThere = false;
				// Each existing key is trimmed before the comparison, so a stored key " Home"
				// blocks the new name "Home".
				Object[] myPortals = itemAmulet.func_77978_p().func_150296_c().toArray();

				for (int i = 0; i < myPortals.length; i++){
					String  myPortal = myPortals[i].toString().trim();
					if (myPortal.equals(trimmedName)){
						isThere = true;
						break;
					}
				}
				if (isThere){
					player.func_146105_b(new ChatComponentText( EnumChatFormatting.RED +"Portal Gate [" + EnumChatFormatting.GRAY + trimmedName + EnumChatFormatting.RED + "] already exists." ));
					return null;
				}
				else{
					ExtendedPlayer props = ExtendedPlayer.get(player);

					// Layout: indices 0 to 2 hold block x, y and z, and index 3 holds the
					// dimension. The entry is written before the block check, so it is saved even
					// when no portal block stands there.
					int[] portalLocation = new int[4];
					portalLocation[0]=props.getArrayX();
					portalLocation[1]=props.getArrayY();
					portalLocation[2]=props.getArrayZ();
					portalLocation[3]=player.field_71093_bK;
					itemAmulet.func_77978_p().func_74783_a(trimmedName, portalLocation);

					Block downBlock = player.field_70170_p.func_147439_a(props.getArrayX(), props.getArrayY(), props.getArrayZ());

					// The block at the saved coordinates picks the branch. A block that none of
					// the three branches matches still keeps the stored entry, and the player only
					// gets the tip below.
					if (downBlock  == PortalBlocks.PortalPlate){
						player.field_70170_p.func_147449_b(props.getArrayX(), props.getArrayY(), props.getArrayZ(), PortalBlocks.PortalGate);
						player.func_146105_b(new ChatComponentText( EnumChatFormatting.AQUA + "Portal Gate [" + EnumChatFormatting.YELLOW  + trimmedName + EnumChatFormatting.AQUA + "] activated." ));
					}
					else if (downBlock  == PortalBlocks.PortalGateSticky){
						player.field_70170_p.func_147449_b(props.getArrayX(), props.getArrayY(), props.getArrayZ(), PortalBlocks.PortalGateStickyActive);

						// The block is read again after the swap, so processActivate gets the
						// active sticky block now placed there.
						Block stickyPortal = player.field_70170_p.func_147439_a(props.getArrayX(), props.getArrayY(), props.getArrayZ()); //get the new block placed
						TileEntityPortalSticky tileentitySticky = new TileEntityPortalSticky();
						// Owner, name, flag and coordinates go into a compound that is written to
						// the new tile entity before it is placed at the same coordinates.
						NBTTagCompound nbt = new NBTTagCompound();
						nbt.func_74778_a("owner",player.getDisplayName());//owner name
						nbt.func_74778_a("portalName",trimmedName); // portal name
						nbt.func_74757_a("updateAmulet",false);
						nbt.func_74768_a("x",props.getArrayX());
						nbt.func_74768_a("y",props.getArrayY());
						nbt.func_74768_a("z",props.getArrayZ());
						nbt.func_74768_a("dim",player.field_71093_bK);
						tileentitySticky.processActivate( stickyPortal , player.field_70170_p, player.getDisplayName() ,
								trimmedName, props.getArrayX() , props.getArrayY(), props.getArrayZ(), player.field_71093_bK);
						tileentitySticky.func_145841_b(nbt); //write to nbt
						player.field_70170_p.func_147455_a(props.getArrayX(), props.getArrayY(), props.getArrayZ(), tileentitySticky);//place the tile entity
						player.field_70170_p.func_72956_a( player, "brirolor:portal", 1.0F, 1F);


						player.func_146105_b(new ChatComponentText( EnumChatFormatting.GREEN + "Sticky Portal [" + EnumChatFormatting.YELLOW  + trimmedName + EnumChatFormatting.GREEN + "] activated for owner [" + EnumChatFormatting.WHITE  + player.getDisplayName() + EnumChatFormatting.GREEN + "]" ));
					}
					else if  (downBlock  == PortalBlocks.PortalGate || downBlock  == PortalBlocks.PortalGateStickyActive){
						player.field_70170_p.func_72956_a( player, "random.click", 0.5F, 0.5F);
						player.func_146105_b(new ChatComponentText( EnumChatFormatting.DARK_AQUA + "Portal [" + EnumChatFormatting.WHITE  + trimmedName + EnumChatFormatting.DARK_AQUA + "] successfully added." ));
					}
					// This tip is sent for every newly stored name, whichever branch ran.
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "TIPS: [" + EnumChatFormatting.WHITE + ""+ EnumChatFormatting.ITALIC + "Hold-Sneaky" + EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "] above Portal for instant teleport" ));
					return null;
				}
			}
			return null;
		}
	}
}
