/*
 * Places a Portal Chest through the host, puts a stack directly into the server player's portal
 * inventory, and right-clicks the chest with an empty hand. It then checks that the opened
 * inventory is that same object and holds the stack.
 */
package com.brirolor.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brirolor.GameTest;
import com.brirolor.main.ExtendedPlayer;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/**
 * The Portal Chest shows the clicking player's own portal inventory.
 */
public class PortalChestTest extends GameTest
{
	@Test
	public void rightClickingThePlacedChestShowsThePlayersPortalInventory()
	{
		host.player.field_70170_p.func_147449_b(4, 63, 4, Blocks.field_150348_b);
		host.hold(new ItemStack(PortalBlocks.PortalChest));
		// Clicking the top face (side 1) of the stone at y 63 places the chest at y 64.
		host.useItemOn(4, 63, 4, 1);
		assertSame(PortalBlocks.PortalChest, host.player.field_70170_p.func_147439_a(4, 64, 4));

		// a block the drill teleported into the chest
		ExtendedPlayer props = ExtendedPlayer.get(host.player);
		props.inventory.func_70299_a(9, new ItemStack(Blocks.field_150347_e, 12));
		host.hold(null);
		host.useItemOn(4, 64, 4, 2);

		assertSame(props.inventory, host.player.openInventory);
		assertEquals(12, host.player.openInventory.func_70301_a(9).field_77994_a);
	}
}
