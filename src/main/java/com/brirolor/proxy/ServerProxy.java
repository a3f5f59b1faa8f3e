/*
 * Dedicated-server proxy that reuses CommonProxy's event registration and takes the message's
 * player only from the server handler, with no client-side branch.
 */
package com.brirolor.proxy;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

public class ServerProxy extends CommonProxy
{

	@Override
	public void registerEvents()
	{
		super.registerEvents();

	}
	
	 @Override
	 @SideOnly(Side.SERVER)
	 public EntityPlayer getPlayerEntity(MessageContext ctx) {
	     return ctx.getServerHandler().field_147369_b;
 	}

}
