/*
 * Implements an RF-powered item that keeps named portal locations in its own NBT and drives the
 * portal GUIs. Energy lives in the stack's Energy tag through the CoFH container. Every real
 * charge or drain rewrites the item damage so the bar follows the stored energy. A plain use
 * checks power and wetness, puts the stack into slots 0 and 5 of the player's ExtendedPlayer
 * inventory and starts a 72000-tick hold, whose ticks play a sound and then open GuiPortalList.
 * Use on a block while func_70093_af is true either prepares a plate for naming, adds a gate after
 * a server-side duplicate check, or lists the saved portals.
 */
package com.brirolor.items;

import cofh.api.energy.ItemEnergyContainer;
import cofh.api.energy.PowerDisplayUtil;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalList;
import com.brirolor.gui.GuiPortalName;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;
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
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ElectroAmulet extends ItemEnergyContainer {

	int drillMode = 0;
	int silkMode = 0;
	int scanMode = 0;
	/**
	 * Factory returning a new instance; PortalItems calls the protected constructor directly
	 * instead.
	 */
	public static ElectroAmulet create()
	{
		return new ElectroAmulet();
	}
	
	protected ElectroAmulet() {
		// Capacity 10000 RF, at most 5 RF per receive call and up to 10000 RF per extract call, in
		// the order the CoFH ItemEnergyContainer constructor takes them.
		super(10000,5,10000);
		
		// 100 matches the 0 to 100 damage scale that updateDamage writes.
		this.func_77656_e(100);
		this.func_77625_d(1);
	}
	
	/**
	 * True when at least 1 RF is stored in the stack.
	 */
	public static boolean hasPower(ItemStack itemStack) {
		// use check for energy usage
		return BriroLorMod.itemElectroAmulet.getEnergyStored(itemStack)>0;
	}
	
	/**
	 * Removes up to iDamage RF for real, since simulate is false; going through the overridden
	 * extractEnergy also refreshes the damage bar whenever anything was taken.
	 */
	public static void drainPerSecondPower(ItemStack itemStack,int iDamage) {
		// draw energy from the amulet
		BriroLorMod.itemElectroAmulet.extractEnergy(itemStack, iDamage, false);
	}
	
	 @SideOnly(Side.CLIENT)
	    public void func_94581_a(IIconRegister reg)
	    {
	        this.field_77791_bV = reg.func_94245_a("brirolor:electro_amulet");
	    }
	
	 @Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(itemStack, player, list, advanced);
		// Built first but added last, so the charge reading sits below the blank spacer line.
		String strEnergyRF = PowerDisplayUtil.formatPower(this.getEnergyStored(itemStack)) + "/" + PowerDisplayUtil.formatPower(this.getMaxEnergyStored(itemStack)) + " RF";  

		list.add(EnumChatFormatting.GOLD + "Hold Right-Click to open the Portal List");
		list.add(EnumChatFormatting.YELLOW + "Sneak Right-Click on Portal to activate");
		list.add(EnumChatFormatting.ITALIC + "Consumes RF for each teleportation");
		list.add(" ");
	    list.add(strEnergyRF);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		// Only the branch where func_70093_af is false does anything here; otherwise the stack
		// comes back unchanged and block use goes through onItemUseFirst.
		if(!player.func_70093_af()) {
			if (!player.func_70115_ae())
			{
				ExtendedPlayer props = ExtendedPlayer.get(player);	
				// check if using the new item from inv to replace the check item in array
		    	if (props.inventory.func_70301_a(0)!=null && props.inventory.func_70301_a(0).func_77973_b()==PortalItems.ElectroAmulet && getEnergyStored(itemStack)==0)
		    	{
		    		itemStack.func_77982_d(props.inventory.func_70301_a(0).func_77978_p());
		    		props.inventory.func_70299_a(0, null);
		    	}
				// Nothing happens unless the teleport status is 0.
				if (props.getTeleportStatus()==0)
				{
					// Failures are checked in order: no energy first, then wetness when the
					// waterProof config is off. Either one plays a sound and sends a chat line
					// only on the world.field_72995_K side.
					if (!hasPower(itemStack)) {
						 player.field_70170_p.func_72956_a(player,"brirolor:fails", 0.5F, 0.5F);
						 if (world.field_72995_K)
						    {	
							    player.func_146105_b(new ChatComponentText(net.minecraft.util.EnumChatFormatting.RED + "The Electro Amulet is out of energy, please recharge it."));
						    }					
					}
					else if (!BriroLorMod.waterProof.getBoolean() && player.func_70026_G())
					 {
						 // Pitch is 0.8 / (r * 0.4 + 0.8) for r in [0, 1), so it is 1.0 at r = 0
						 // and falls toward about 0.67 as r nears 1.
						 player.field_70170_p.func_72956_a(player,"brirolor:wet", 0.5F, (0.8F / (player.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F)));
						 if (world.field_72995_K)
						    {	
							    player.func_146105_b(new ChatComponentText(net.minecraft.util.EnumChatFormatting.RED + "The Electro Amulet can't work if wet."));
					    }
					 }
					else
					{					
						props.setOnPortalStatus(0);
						
						// Slots 0 and 5 are cleared and then both set to this same stack, which
						// the tag hand-off above reads back from slot 0 on a later use.
						props.inventory.func_70299_a(0, null);
						props.inventory.func_70299_a(5, null);
						props.inventory.func_70299_a(0, itemStack);
						props.inventory.func_70299_a(5, itemStack);
						// Starts a hold lasting func_77626_a ticks, 72000; onUsingTick then plays
						// the charge sound and opens the portal list.
						player.func_71008_a(itemStack,func_77626_a(itemStack));
					}
				}
			} else {
				if (world.field_72995_K)
	    		{
					 player.func_146105_b(new ChatComponentText(net.minecraft.util.EnumChatFormatting.RED + "Can't teleport when riding."));
	    		}
			}
		} 

		return itemStack;
	}
	
	/**
	 * Called when this item is used when targetting a Block
	 */
	@Override
	public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY,
			float hitZ)
	{
		// Acts only when func_70093_af is true, and returns false on every path.
		if (player.func_70093_af())
		{
			Block blockHit = world.func_147439_a(x, y, z);
			// Plates and inactive sticky gates store their coordinates in ExtendedPlayer with an
			// empty name, then open GuiPortalName on the client so a name can be entered.
			if(blockHit == PortalBlocks.PortalPlate || blockHit == PortalBlocks.PortalGateSticky)
			{			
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
	    		// The duplicate check runs only on the server. Portal names are keys in the
	    		// stack's root tag next to Energy, display and RepairCost, so those reserved keys
	    		// are skipped whatever their case. Every other key is read as an int array whose
	    		// first four entries are x, y, z and dimension.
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
		        					// A match needs the same x, y, z and the player's current
		        					// field_71093_bK. For example, a gate saved at 10, 64, -5 in
		        					// dimension 0 is rejected when clicked at 10, 64, -5 from
		        					// dimension 0, but not from dimension -1.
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
		        						// Message code -4 carries the "already added" text to the
		        						// player, and the break stops at the first match.
		        						PacketDispatcher.sendTo(new PacketPlayerStats(-4,0,txtMessage), (EntityPlayerMP) player);
		        						break;
		        					}	
		        				}	
		        			}
		        		}
		    		}		
	    		}
	    		// On the client canAdd is never cleared, so the coordinates are stored there as
	    		// well; only the server sends packets.
	    		if (canAdd)
	    		{
	    			ExtendedPlayer props = ExtendedPlayer.get(player);
	    			props.setArrayX(x);
	    			props.setArrayY(y);
	    			props.setArrayZ(z);
	    			props.setCurrentPortalName("");
	    			if (!world.field_72995_K)
	    			{
	    				if (blockHit == PortalBlocks.PortalGateStickyActive)
	    		    	{		    		
		    	    		TileEntityPortalSticky tileentitySticky = (TileEntityPortalSticky)world.func_147438_o(x, y, z);
		    	    		// An active sticky gate with a non-blank name fills in the current
		    	    		// portal name and syncs ExtendedPlayer before the -3 packet is sent.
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
				// Any other block lists the saved portals in chat on the client. Names are in
				// String natural order, so "Zeta" comes before "alpha", and reserved keys are
				// skipped. With no tag, or only reserved keys, count stays 0 and "No Portal
				// added." is shown.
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
					if (count == 0)	    		
					{
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "No Portal added."));
					}
		    	}
		    }
		}	
			    return false;
	}
	
	@Override
	public int func_77626_a(ItemStack stack) {
		// 72000 ticks is one hour at 20 ticks per second, and onUsingTick counts its events down
		// from this value.
		return 72000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.bow;
	}
	
	@Override
	public void func_77622_d(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
		// Starts the item at zero energy; setEnergy creates the tag if needed, and with 0 stored
		// the damage becomes 100.
		setEnergy(itemStack, 0);
	}
	
	@Override
	public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
		// Damage is refreshed only when energy actually moved and the call was not a simulation,
		// so simulated queries never change the stack.
		int res = super.receiveEnergy(container, maxReceive, simulate);
		if (res != 0 && !simulate) updateDamage(container);
		return res;
	}

	@Override
	public int extractEnergy(ItemStack container, int maxExtract, boolean simulate) {
		// Same rule as receiveEnergy.
		int res = super.extractEnergy(container, maxExtract, simulate);
		if (res != 0 && !simulate) updateDamage(container);
		return res;
	}
	
	public String getOwner(ItemStack stack) {
	    // Falls back to "global" when the stack has no tag at all.
	    return stack.func_77942_o() ? stack.func_77978_p().func_74779_i("owner") : "global";
	}
	
	void setEnergy(ItemStack container, int energy) {
		// Creates the tag when it is absent, so a brand-new stack can be written.
		if (container.field_77990_d == null)
			container.field_77990_d = new NBTTagCompound();
		container.field_77990_d.func_74768_a("Energy", energy);
		updateDamage(container);
	}

	void setFull(ItemStack container) {
		// 10000 is the full capacity passed to the constructor.
		setEnergy(container, 10000);
	}
	
	private void updateDamage(ItemStack stack) {
		// Damage is the empty share as a percentage, truncated toward zero. With 2500 of 10000
		// stored, fill = 0.25 and damage is 75; with 9999 stored, fill * 100 = 99.99 becomes 99, giving
		// damage 1.
		float fill = (float)getEnergyStored(stack) / getMaxEnergyStored(stack);
		int damage = 100 - (int)(fill * 100);
		stack.func_77964_b(damage);
	}
	
	@Override
	public void onUsingTick(ItemStack itemStack, EntityPlayer player, int count)
	{
		// count is the remaining use time counting down from 72000, so 71999 is the first tick and
		// 71980 comes twenty ticks later. The sound plays on both sides, but the GUI opens only
		// where field_72995_K is true.
		if (count == 71999)
		{
			player.field_70170_p.func_72956_a(player,"brirolor:charge", 1.0F, 1.0F);
		}
		if (count==71980 && player.field_70170_p.field_72995_K)
		{
			FMLCommonHandler.instance().showGuiScreen(new GuiPortalList(player));	
		}
	}

	@Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int count)
	{
	    // Guarded to the client side because Minecraft is the client-only class.
	    if(world.field_72995_K)
	    {
	        Minecraft.func_71410_x().func_147118_V().func_147690_c();
	    }
    }
}
