package com.brirolor.main;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Network helpers for the message handlers.
 */
public class NetUtils
{
	// The player of the side that received the message, as the loaded proxy finds it.
	public static EntityPlayer getPlayerFromContext(MessageContext ctx)
	{
		return BriroLorMod.proxy.getPlayerEntity(ctx);
	}
}
