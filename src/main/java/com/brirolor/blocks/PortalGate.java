/*
 * A thin glowing slab that plays a sound when placed, shows portal particles and drops a
 * PortalPlate when broken. Touching it marks the player's ExtendedPlayer as on a portal. On the
 * client, a player who keeps sneaking on it, is not riding and has teleport status 0 opens a GUI
 * chosen by the first amulet found in the main inventory. Before the GUI opens, that amulet goes
 * into slot 0 of the extended inventory and a sync is sent to the server.
 */
package com.brirolor.blocks;

import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalList;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.SyncPlayerPropsMessage;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PortalGate extends Block{
	
	@SideOnly(Side.CLIENT)
	public IIcon Bottom;
	
	@SideOnly(Side.CLIENT)
	public IIcon Top;

	/**
	 * Counts collisions toward opening the GUI. It is a field of the one block object, so every
	 * gate and every player on this client share it, and it is only reset after passing 30.
	 */
	int timeSneaked = 0;

	protected PortalGate(Material mat) {
		super(mat);
		func_149711_c(10.0F); // hardness
		func_149715_a(0.8F); //light
		setHarvestLevel("pickaxe", 2); // harvest level
		// The box spans the full block width but only 0.2 of its height.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1F); //bounding box: not entire block
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon) {
		this.Bottom = icon.func_94245_a("brirolor:portal_bottom");
		this.Top = icon.func_94245_a("brirolor:portal_on");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Only the top face (side 1) shows the portal_on texture; all other sides use the bottom
		// texture.
		if (side == 0)
			return this.Bottom;
		if (side == 1)
			return this.Top;
		if (side == 2)
			return this.Bottom;
		return this.Bottom;
	}
	
	@Override
	public boolean func_149662_c(){
	   return false; //not a full opaque block
	}

	@Override
	public void func_149726_b(World world,int x,int y,int z){
	   world.func_72908_a(x,y,z,"brirolor:portal",1.0F,1.0F );                                                           
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149734_b(World worldIn, int x, int y, int z, Random rand){
		// The count is (2 - setting) * 2: a setting of 0 gives 4 particles, 1 gives 2 and 2 gives
		// none.
		int particles = (2-Minecraft.func_71410_x().field_71474_y.field_74362_aa) *2;
		for (int i=0;i<particles;i++){
			// Positions fall in x+0.25 to x+0.75, y to y+1.5 and z+0.25 to z+0.75; sideways speed
			// ranges from -1 to 1 and upward speed from 0 to 1.
			worldIn.func_72869_a("portal",x + (rand.nextDouble() + 0.5) * 0.5,y + rand.nextDouble() * 1.5,
					z + (rand.nextDouble() + 0.5) * 0.5,(rand.nextDouble() - 0.5) * 2.0,rand.nextDouble(),(rand.nextDouble() - 0.5) * 2.0);
		}
	}

	@Override
	public Item func_149650_a(int meta,Random rand,int fortune){
		return Item.func_150898_a(PortalBlocks.PortalPlate);
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity) //When Step on this Block
	{
		if(entity instanceof EntityPlayer) 
		{
			EntityPlayer player = (EntityPlayer)entity;      
			ExtendedPlayer props = ExtendedPlayer.get(player); 
			// Set on both sides every time a player touches the block.
			props.setOnPortalStatus(1);

			// Counting happens only on the client, while sneaking, not riding and with teleport
			// status 0; the 31st qualifying call opens the GUI.
			if(world.field_72995_K && entity.func_70093_af() && !entity.func_70115_ae() && props.getTeleportStatus()==0){
				timeSneaked++;
				if(timeSneaked > 30){ 
					// Slots 0 to 35 are scanned in order and the first PortalAmulet or
					// ElectroAmulet wins: a PortalAmulet opens GuiPortalBook and an ElectroAmulet
					// opens GuiPortalList.
					for (int s = 0; s < 36; s++){
						if (player.field_71071_by.func_70301_a(s) != null){
							if (player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet){

								// Slot 0 of props.inventory is set before the sync message is
								// built and sent, and the screen opens afterwards.
								props.inventory.func_70299_a(0, player.field_71071_by.func_70301_a(s));

								// send packet
								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
								FMLCommonHandler.instance().showGuiScreen(new GuiPortalBook(player));    

								break;
							}
							else if (player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet){
								props.inventory.func_70299_a(0, player.field_71071_by.func_70301_a(s));

								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
								FMLCommonHandler.instance().showGuiScreen(new GuiPortalList(player));
								break;
							}
						}
					}
					// Reset whether or not an amulet was found, so without one the player must
					// sneak through another 31 calls.
					timeSneaked = 0;
				}
			}
		}
	}
}
