/*
 * Implements an item that keeps named portal locations in its NBT like the Electro Amulet, but
 * with no energy store; its tooltip says teleports cost Xp. A plain use puts the stack into slots
 * 0 and 5 of the player's ExtendedPlayer inventory and opens GuiPortalBook on the client at once.
 * Use on a block while func_70093_af is true prepares a plate for naming, adds a gate after a
 * server-side duplicate check, or lists the saved portals in chat.
 */
package com.brirolor.items;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalName;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPlayerStats;
import com.brirolor.packets.SyncPlayerPropsMessage;
import com.brirolor.tile_entity.TileEntityPortalSticky;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class PortalAmulet extends Item {
    
    public PortalAmulet(){
        func_77625_d(1);
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg)
    {
        this.field_77791_bV = reg.func_94245_a("brirolor:portal_amulet");
    }
    
    
    @Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {	
		list.add(EnumChatFormatting.GOLD + "Hold Right-Click to open the Portal List");
		list.add(EnumChatFormatting.YELLOW + "Sneak Right-Click on Portal to activate");
		list.add(EnumChatFormatting.ITALIC + "Consumes Xp for each teleportation");
	}
	
	@Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
		// Only acts when func_70093_af is false; block use goes through func_77648_a.
		if (!player.func_70093_af())
		{
    	if (!player.func_70115_ae())
    	{    
        	ExtendedPlayer props = ExtendedPlayer.get(player);	
        	//check if using the new item from inv to replace the check item in array
        			if (!itemStack.func_77942_o() && props.inventory.func_70301_a(0)!=null && props.inventory.func_70301_a(0).func_77973_b()==PortalItems.PortalAmulet)
        			{
        				itemStack.func_77982_d(props.inventory.func_70301_a(0).func_77978_p());
        				props.inventory.func_70299_a(0, null);
        			}
        			// With teleport status 0 the stack goes into slots 0 and 5 with no power or
        			// wetness check, and the client opens GuiPortalBook straight away rather than
        			// after a hold.
        			if (props.getTeleportStatus()==0)
        			{
        				props.setOnPortalStatus(0);            	
        				props.inventory.func_70299_a(0, itemStack);
        				props.inventory.func_70299_a(5, itemStack);
        				if (world.field_72995_K)
        				{
        					FMLCommonHandler.instance().showGuiScreen(new GuiPortalBook(player));
        				}
        			}
        	}
        	else
        		if (world.field_72995_K)
        		{
        			 player.func_146105_b(new ChatComponentText(net.minecraft.util.EnumChatFormatting.RED + "Can't teleport when riding."));
        		}
		}
			return itemStack;
	    }
	 
	 //player activate the portal method

	 /**
     * Called when this item is used when targetting a Block
     */
     @Override
	 public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
     {
    	 // Returns false on every path.
    	 if (player.func_70093_af())
        	{
        	     Block blockHit = world.func_147439_a(x, y, z);
        	     //check if the block hit is the plate related to the gates
        	     if(blockHit == PortalBlocks.PortalPlate || blockHit == PortalBlocks.PortalGateSticky)
        	     {
        	    //remember the plate position for naming the portal
        	    	ExtendedPlayer props = ExtendedPlayer.get(player);
        	    	props.setArrayX(x);
	    	    	props.setArrayY(y);
	    	    	props.setArrayZ(z);
        	    	props.setCurrentPortalName("");
        	    	if (world.field_72995_K)
            	    {         	    	
            		   FMLCommonHandler.instance().showGuiScreen(new GuiPortalName(player));
            	    }        
        	     } else if (blockHit == PortalBlocks.PortalGate || blockHit == PortalBlocks.PortalGateStickyActive)
    		    	{    		    		
    		    		boolean canAdd = true;
	        		// Server-side duplicate check, as in ElectroAmulet. The reserved keys display,
	        		// repaircost and energy are skipped whatever their case. Each other key's
	        		// first four ints are compared with the clicked x, y, z and the player's
	        		// field_71093_bK.
	        		if (!world.field_72995_K && itemStack.func_77942_o())
	        		{
	        			Object[] myPortals = itemStack.func_77978_p().func_150296_c().toArray();
    		    		if (myPortals.length > 0)
    		    		{
    		    			for(int i=0;i< myPortals.length;i++) {
    		    				//find the gate list
    		        			String portalName = myPortals[i].toString().trim();		        					
    		        			if (!portalName.toLowerCase().equals("display") && !portalName.toLowerCase().equals("repaircost") && !portalName.toLowerCase().equals("energy"))
    		        			{
    		        				int[] coords = itemStack.func_77978_p().func_74759_k(portalName);
    		        				if (coords != null && coords.length > 0)
    		        				{
    		        					//check if this portal is already in the list
    		        					int xArr = coords[0];
    		        					int yArr = coords[1];
    		        					int zArr = coords[2];
    		        					int dim = coords[3];
    		        					if (
    		        							(xArr == x) &&
    		        							(yArr == y) &&
    		        							(zArr == z) &&
    		        							(dim == player.field_71093_bK)
    											)
    		        					{
    		        						//portal already saved, don't add it again
    		        						canAdd = false;
    		        						String txtMessage = EnumChatFormatting.AQUA + "Portal [" + EnumChatFormatting.WHITE + portalName + EnumChatFormatting.AQUA + "] aleady added.";
    		        						// Code -4 sends the "already added" text, and break
    		        						// stops at the first matching portal.
    		        						PacketDispatcher.sendTo(new PacketPlayerStats(-4,0,txtMessage), (EntityPlayerMP) player);
    		        						break;
    		        					}	
    		        				}	
    		        			}
    		        		}
    		    		}		
	        		}
	        		// The client always reaches here, since canAdd is only cleared on the server,
	        		// and stores the coordinates locally.
	        		if (canAdd)
	        		{
	        			ExtendedPlayer props = ExtendedPlayer.get(player);
	        			props.setArrayX(x);
	        			props.setArrayY(y);
	        			props.setArrayZ(z);
	        			props.setCurrentPortalName("");
	        			if (!world.field_72995_K)
	        			{
	        				// A named active sticky gate fills in the portal name and syncs
	        				// ExtendedPlayer before the -3 packet goes out.
	        				if (blockHit == PortalBlocks.PortalGateStickyActive)
	        		    	{		    		
		        	    		TileEntityPortalSticky tileentitySticky = (TileEntityPortalSticky)world.func_147438_o(x, y, z);
		        	    		if (tileentitySticky != null && !tileentitySticky.portalName.trim().equals(""))
		        	    		{
		        	    			props.setCurrentPortalName(tileentitySticky.portalName);
		        	    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
		        	    		}
		        	    	}
	        			
	        				PacketDispatcher.sendTo(new PacketPlayerStats(-3,0), (EntityPlayerMP) player);
	        			}
	        		}		
    		    	}
        	     else
        	     {
        	    	// Other blocks print the saved names on the client in String natural order, so
        	    	// uppercase names come before lowercase ones.
        	    	if (world.field_72995_K)
        	    	{
        			int count = 0;			
        			if (itemStack.func_77942_o())
	        		{
        				player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Portal List:"));		
        				Object[] myPortals = itemStack.func_77978_p().func_150296_c().toArray();
        				Arrays.sort(myPortals);
        		    	for(int i=0;i< myPortals.length;i++) {
        		    	//find the gate list
        		        		String myPortal = myPortals[i].toString().trim();		        			
    	        		        				
    	        		        				if (!myPortal.toLowerCase().equals("display") && !myPortal.toLowerCase().equals("repaircost") && !myPortal.toLowerCase().equals("energy"))
    	        		        				{
    	        		        					//get gate name
    	        		        		    		count = count + 1;
    	        		        					player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Portal ["  + EnumChatFormatting.WHITE + myPortal + EnumChatFormatting.DARK_AQUA + "] active."));
    	        		        				}
        		        		}		    		
	        		}
        			// count is still 0 both when the stack has no tag and when it holds only
        			// reserved keys.
        			if (count == 0)	    		
        			{
        				player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "No Portal added."));
        			}
        	    	}
        	     }
        	}
        return false;

     }

}
