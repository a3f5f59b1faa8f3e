/*
 * Checks the teleport's cost rules with animation off, so each trip ends within the ticks
 * teleport() waits. The rules are: one field_71067_cb per block when distance costing is on;
 * electro amulet RF taken flat, or by distance up to what the amulet holds; refusal when RF is
 * short; and no charge with field_75098_d set or fuel use off. Sneaking on a gate opens the list
 * and then teleports for free. The settings changed here are shared through BriroLorMod, so
 * defaults() restores them after each test.
 */
package com.brirolor.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalList;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The teleport's cost rules: flat or by distance, the RF cap, and the free cases.
 */
public class TeleportCostTest extends GameTest
{
	@Before
	public void directTeleport()
	{
		// With animation off, the 51 ticks that teleport() waits after the click are enough to
		// arrive.
		BriroLorMod.animTeleport.set("false");
		host.player.field_70170_p.func_147449_b(30, 64, 0, PortalBlocks.PortalGate);
		// field_71067_cb starts at 85, so each charge shows as the difference from 85.
		host.player.field_71068_ca = 5;
		host.player.field_71067_cb = 85;
	}

	@After
	public void defaults()
	{
		// These values live on BriroLorMod and are shared, so one test's setting would otherwise
		// leak into the next.
		BriroLorMod.animTeleport.set("true");
		BriroLorMod.consumeByDist.set("false");
		BriroLorMod.consumeFuel.set("true");
	}

	private ItemStack amulet(ItemStack amulet, int x)
	{
		// A tag is added only if the stack has none, so an electro stack keeps its Energy entry.
		if (!amulet.func_77942_o()) amulet.func_77982_d(new NBTTagCompound());
		// The four ints are x, y, z and dimension; y 64 and dimension 0 match the gate placed in
		// directTeleport.
		amulet.func_77978_p().func_74783_a("Gate", new int[] {x, 64, 0, 0});
		return amulet;
	}

	private void teleport()
	{
		// Opens the list, waits 25 ticks, clicks the Gate button, then waits 51 ticks for the
		// trip.
		host.useItem();
		host.tick(25);
		host.click("Gate");
		host.tick(51);
	}

	private ItemStack electro(int energy)
	{
		ItemStack amulet = new ItemStack(PortalItems.ElectroAmulet);
		amulet.func_77982_d(new NBTTagCompound());
		amulet.func_77978_p().func_74768_a("Energy", energy);
		return amulet;
	}

	@Test
	public void xpIsPaidByDistanceWhenSet()
	{
		BriroLorMod.consumeByDist.set("true");
		host.hold(amulet(new ItemStack(PortalItems.PortalAmulet), 30));
		teleport();

		// Arrival is at the block centre, x 30.5.
		assertEquals(30.5D, host.player.field_70165_t, 0.0D);
		// With distance costing on, the trip from x 0.5 to x 30.5 is 30 blocks, so 85 falls to 55.
		assertEquals(85 - 30, host.player.field_71067_cb);
	}

	@Test
	public void rfIsFlatOrByDistanceUpToTheCap()
	{
		host.hold(amulet(electro(1000), 30));
		teleport();
		// Flat RF cost: 1000 less 450 leaves 550.
		assertEquals(550, BriroLorMod.itemElectroAmulet.getEnergyStored(host.player.func_70694_bm()));

		BriroLorMod.consumeByDist.set("true");
		// Back at the start, so the next trip is measured from x 0.5.
		host.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		host.player.field_70170_p.func_147449_b(20000, 64, 0, PortalBlocks.PortalGate);
		host.hold(amulet(electro(10000), 20000));
		teleport();
		assertEquals(20000.5D, host.player.field_70165_t, 0.0D);
		// By distance, 20000 blocks would cost more than the 10000 stored, yet the player arrives
		// and the amulet is left at 0: the charge is capped, not refused.
		assertEquals(0, BriroLorMod.itemElectroAmulet.getEnergyStored(host.player.func_70694_bm()));
	}

	@Test
	public void notEnoughRfIsRefused()
	{
		host.hold(amulet(electro(449), 30));
		teleport();

		// 449 is one short of the flat 450, so the player stays at x 0.5 and keeps all 449 RF.
		assertTrue(chat().contains("Unable to teleport, not enough RF."));
		assertEquals(0.5D, host.player.field_70165_t, 0.0D);
		assertEquals(449, BriroLorMod.itemElectroAmulet.getEnergyStored(host.player.func_70694_bm()));
	}

	@Test
	public void creativeOrFuelOffIsFree()
	{
		host.hold(amulet(new ItemStack(PortalItems.PortalAmulet), 30));
		// With field_75098_d set, the first trip costs nothing and field_71067_cb stays 85.
		host.player.field_71075_bZ.field_75098_d = true;
		teleport();
		assertEquals(85, host.player.field_71067_cb);

		host.player.field_71075_bZ.field_75098_d = false;
		BriroLorMod.consumeFuel.set("false");
		// The player returns to the start for a second trip with fuel use off, which must also be
		// free.
		host.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		teleport();
		assertEquals(30.5D, host.player.field_70165_t, 0.0D);
		assertEquals(85, host.player.field_71067_cb);
	}

	@Test
	public void sneakingOnAGateOpensTheListForFree()
	{
		// The gate sits under the player at (0, 63, 0). After 30 ticks of sneaking there is still
		// no screen; the book opens on tick 31.
		host.player.field_70170_p.func_147449_b(0, 63, 0, PortalBlocks.PortalGate);
		host.hold(amulet(new ItemStack(PortalItems.PortalAmulet), 30));
		host.walkOnto(0, 63, 0);
		host.sneak(true);
		host.tick(30);
		assertTrue(host.screen() == null);
		host.tick(1);
		assertTrue(host.screen() instanceof GuiPortalBook);
		// Drawing the screen writes its title through the host's font, whose record of drawn text
		// shows a cost of 0.
		host.screen().func_73863_a(0, 0, 0);
		assertTrue(host.client.field_71466_p.drawn.contains("Portal Gates List (Xp cost: 0)"));

		host.sneak(false);
		host.click("Gate");
		host.tick(51);
		// A trip from the list opened this way reaches the gate and charges nothing.
		assertEquals(30.5D, host.player.field_70165_t, 0.0D);
		assertEquals(85, host.player.field_71067_cb);
	}

	@Test
	public void sneakingOnAGateWithTheElectroAmuletOpensItsList()
	{
		host.player.field_70170_p.func_147449_b(0, 63, 0, PortalBlocks.PortalGate);
		host.hold(amulet(electro(0), 30));
		host.walkOnto(0, 63, 0);
		host.sneak(true);
		host.tick(31);

		// Holding the electro amulet, even an empty one, the same sneak opens GuiPortalList
		// instead of GuiPortalBook.
		assertTrue(host.screen() instanceof GuiPortalList);
	}
}
