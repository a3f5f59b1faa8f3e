/*
 * A thin plate block with a shared bottom icon and a fixed off-state top icon. It has no tile
 * entity or scheduled logic. Its only behaviour beyond appearance is a chat hint sent when a
 * player places it.
 */
package com.brirolor.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PortalPlate extends Block
{
	// Holds the icon for Bottom, Top
	@SideOnly(Side.CLIENT)
	public IIcon Bottom;
	@SideOnly(Side.CLIENT)
	public IIcon Top;

	protected PortalPlate(Material mat) {
		super(mat);
		this.func_149711_c(10.0F);
		this.setHarvestLevel("pickaxe", 2);
		// The same bounds as PortalGateSticky, so the two blocks share their shape.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);
	}

	// Get Bottom (texture to use for render)
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon) {
		this.Bottom = icon.func_94245_a("brirolor:portal_bottom");
		this.Top = icon.func_94245_a("brirolor:portal_off");
	}

	// Gets the block's texture. Args: side, meta
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Only side 1 shows the top icon, and all other sides use the bottom icon.
		if (side == 0) {
			return this.Bottom;
		} else if (side == 1) {
			return this.Top;
		} else return side == 2 ? this.Bottom :  this.Bottom;
	}

	// Is the block see through
	public boolean func_149662_c() {
		return false;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// The message is sent only on the server, so the player gets it once. Non-player placers
		// get nothing.
		if (!world.field_72995_K && placer instanceof EntityPlayer){
			((EntityPlayer)placer).func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "["+EnumChatFormatting.WHITE +"Sneak"+EnumChatFormatting.GRAY+" Right-Click"+EnumChatFormatting.YELLOW+"] with Portal Amulet to activate it."));
		}
	}

}
