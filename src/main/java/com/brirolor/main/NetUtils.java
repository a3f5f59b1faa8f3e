package com.brirolor.main;

import com.brirolor.items.PortalItems;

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

	// True when the sender holds the Portal Drill, the only item whose messages change the world.
	public static boolean holdsDrill(EntityPlayer player)
	{
		return player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == PortalItems.PortalDrill;
	}

	// True when the sender holds the Portal Drill, may change blocks (not in adventure mode) and the
	// block lies within 8 blocks of it, the reach the game gives a player placing a block.
	public static boolean canDrillAt(EntityPlayer player, int x, int y, int z)
	{
		return holdsDrill(player) && player.field_71075_bZ.field_75099_e && player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) < 64.0D;
	}
}
