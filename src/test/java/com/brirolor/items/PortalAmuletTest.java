/*
 * Drives the Portal Amulet through the same clicks, typing and key presses a player uses, then
 * reads the world, the chat and the amulet's tag. Each saved portal is an int array in the
 * amulet's tag, keyed by its name, so counting tag keys shows that a refused name stored nothing.
 * Sneak-clicking a plate opens the name screen, while sneak-clicking a gate adds it straight away.
 * Sneak-clicking any other block lists the saved names, and a plain right-click opens the list
 * screen.
 */
package com.brirolor.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalName;

import java.util.Arrays;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/**
 * The Portal Amulet: placing a plate, naming it into a gate, adding an existing
 * gate and listing the saved portals.
 */
public class PortalAmuletTest extends GameTest
{
	/** Places a Portal Plate from the hand on top of a stone block at x, 63, z. */
	private void placePlate(int x, int z)
	{
		// The stone sits at y 63, so clicking its top face (side 1) puts the plate at y 64, where
		// the asserts look.
		host.player.field_70170_p.func_147449_b(x, 63, z, Blocks.field_150348_b);
		host.hold(new ItemStack(PortalBlocks.PortalPlate));
		host.useItemOn(x, 63, z, 1);
	}

	/** Sneak-right-clicks a block with the held amulet and, if the name screen opens, types a name. */
	private void name(int x, int y, int z, String name)
	{
		host.sneak(true);
		host.useItemOn(x, y, z, 1);
		host.sneak(false);
		// Only a plate opens the name screen. On a gate or another block the click answers in
		// chat, so no name is typed, which is why callers may pass null.
		if (host.screen() instanceof GuiPortalName)
		{
			// The name is typed into the open screen and key 28 confirms it.
			host.type(name);
			host.press(28);
		}
	}

	@Test
	public void placingAPlateGivesTheHint()
	{
		placePlate(3, 3);

		assertSame(PortalBlocks.PortalPlate, host.player.field_70170_p.func_147439_a(3, 64, 3));
		assertTrue(lastChat().contains("Sneak Right-Click] with Portal Amulet to activate it."));
	}

	@Test
	public void namingAPlateActivatesTheGate()
	{
		placePlate(3, 3);
		host.hold(new ItemStack(PortalItems.PortalAmulet));
		host.sneak(true);
		host.useItemOn(3, 64, 3, 1);

		assertTrue(host.screen() instanceof GuiPortalName);
		host.type("Home");
		host.press(28);

		assertNull(host.screen());
		assertSame(PortalBlocks.PortalGate, host.player.field_70170_p.func_147439_a(3, 64, 3));
		// The new gate is saved as {3, 64, 3, 0} under its name, and the client's copy of the held
		// amulet already shows it.
		assertArrayEquals(new int[] {3, 64, 3, 0}, host.clientPlayer.func_70694_bm().func_77978_p().func_74759_k("Home"));
		assertTrue(chat().contains("Portal Gate [Home] activated."));
	}

	@Test
	public void aNameTakenOrReservedOrBlankIsRefused()
	{
		// The plates are set straight into the world here, so no placement hint reaches the chat.
		host.player.field_70170_p.func_147449_b(3, 64, 3, PortalBlocks.PortalPlate);
		host.player.field_70170_p.func_147449_b(6, 64, 6, PortalBlocks.PortalPlate);
		host.hold(new ItemStack(PortalItems.PortalAmulet));
		name(3, 64, 3, "Home");
		// A second plate given a name that is already saved is refused, and it stays a plate.
		name(6, 64, 6, "Home");
		assertEquals("Portal Gate [Home] already exists.", lastChat());
		assertSame(PortalBlocks.PortalPlate, host.player.field_70170_p.func_147439_a(6, 64, 6));

		// Surrounding spaces do not get the name past the check: " Energy " is refused, and the
		// tag still holds only Home.
		name(6, 64, 6, " Energy ");
		assertEquals("Insert a valid Portal name.", lastChat());
		assertEquals(1, host.player.func_70694_bm().func_77978_p().func_150296_c().size());

		host.sneak(true);
		host.useItemOn(6, 64, 6, 1);
		// A name made only of spaces leaves the first button disabled, so pressing the key keeps
		// the screen open.
		host.type("   ");
		host.press(28);
		assertTrue(host.screen() instanceof GuiPortalName);
		assertFalse(host.buttons().get(0).field_146124_l);
	}

	@Test
	public void anExistingGateIsAddedOnce()
	{
		host.player.field_70170_p.func_147449_b(5, 64, 5, PortalBlocks.PortalGate);
		host.hold(new ItemStack(PortalItems.PortalAmulet));

		name(5, 64, 5, "Mine");
		// The added message is second to last because another chat line follows it.
		assertEquals("Portal [Mine] successfully added.", chat().get(chat().size() - 2));
		// Sneak-clicking the same gate a second time is refused without opening a screen, and the
		// tag still holds one key.
		name(5, 64, 5, "Again");

		assertEquals("Portal [Mine] aleady added.", lastChat());
		assertNull(host.screen());
		assertEquals(1, host.player.func_70694_bm().func_77978_p().func_150296_c().size());
	}

	@Test
	public void otherBlocksListTheSavedPortals()
	{
		host.player.field_70170_p.func_147449_b(0, 60, 0, Blocks.field_150348_b);
		host.hold(new ItemStack(PortalItems.PortalAmulet));
		// Stone is neither a plate nor a gate, so no screen opens and the null name is never
		// typed.
		name(0, 60, 0, null);
		assertEquals("No Portal added.", lastChat());

		ItemStack amulet = new ItemStack(PortalItems.PortalAmulet);
		amulet.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
		amulet.func_77978_p().func_74783_a("zeta", new int[] {1, 2, 3, 0});
		amulet.func_77978_p().func_74783_a("Alpha", new int[] {1, 2, 3, 0});
		// The amulet is also given a display name here, yet the list still shows only the two
		// saved portals.
		amulet.func_151001_c("Named");
		host.hold(amulet);
		name(0, 60, 0, null);

		int size = chat().size();
		// The header comes first, then the names, with Alpha listed before zeta.
		assertEquals(Arrays.asList("Portal List:", "Portal [Alpha] active.", "Portal [zeta] active."), chat().subList(size - 3, size));
	}

	@Test
	public void rightClickOpensTheListScreen()
	{
		ItemStack amulet = new ItemStack(PortalItems.PortalAmulet);
		host.hold(amulet);
		// An amulet without a tag has nothing to list, so no screen opens.
		host.useItem();
		assertNull(host.screen());
		assertEquals("No Portal available.", lastChat());

		amulet.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
		amulet.func_77978_p().func_74783_a("Home", new int[] {1, 2, 3, 0});
		amulet.func_77978_p().func_74783_a("Base", new int[] {1, 2, 3, 0});
		host.hold(amulet);
		host.useItem();

		// The buttons are ordered Base then Home, not in the order the keys were written.
		assertTrue(host.screen() instanceof GuiPortalBook);
		assertEquals("Base", host.buttons().get(0).field_146126_j);
		assertEquals("Home", host.buttons().get(1).field_146126_j);
		// The screen has to be drawn once before the drawn text can be checked.
		host.screen().func_73863_a(0, 0, 0);
		assertTrue(host.client.field_71466_p.drawn.contains("Portal Gates List (Xp cost: 10, cross dimension: 20)"));
	}
}
