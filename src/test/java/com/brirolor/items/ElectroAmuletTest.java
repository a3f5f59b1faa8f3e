/*
 * Exercises the Electro Amulet through the host. charged builds a stack, passes it with the server
 * player and world to func_77622_d, then pushes energy into it until it holds the target. The
 * tests name a plate by sneak-using the amulet on it, and hold use to get the charge sound and
 * then the portal list. They also check the refusals for no energy, wetness and riding, and how
 * received, extracted and stored RF map onto the stack's damage and tooltip.
 */
package com.brirolor.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalList;
import com.brirolor.gui.GuiPortalName;
import com.brirolor.main.BriroLorMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/**
 * The Electro Amulet: naming a gate, holding right-click for the portal
 * list, its refusals, and the RF it keeps.
 */
public class ElectroAmuletTest extends GameTest
{
	private ItemStack charged(int energy)
	{
		ItemStack amulet = new ItemStack(PortalItems.ElectroAmulet);
		PortalItems.ElectroAmulet.func_77622_d(amulet, host.player.field_70170_p, host.player);
		// This loops because a single receiveEnergy call may take in less than asked: an empty
		// amulet accepts only 5 per call. For charged(0) the loop never runs.
		while (BriroLorMod.itemElectroAmulet.getEnergyStored(amulet) < energy)
		{
			BriroLorMod.itemElectroAmulet.receiveEnergy(amulet, energy - BriroLorMod.itemElectroAmulet.getEnergyStored(amulet), false);
		}
		return amulet;
	}

	@Test
	public void namingAPlateWithTheElectroAmulet()
	{
		host.player.field_70170_p.func_147449_b(2, 64, 2, PortalBlocks.PortalPlate);
		host.hold(charged(500));
		host.sneak(true);
		host.useItemOn(2, 64, 2, 1);
		assertTrue(host.screen() instanceof GuiPortalName);
		host.type("Lab");
		host.click("OK (Enter)");

		assertSame(PortalBlocks.PortalGate, host.player.field_70170_p.func_147439_a(2, 64, 2));
		// The gate's position is stored on the held amulet under the typed name as x, y, z
		// followed by 0.
		assertArrayEquals(new int[] {2, 64, 2, 0}, host.player.func_70694_bm().func_77978_p().func_74759_k("Lab"));
		// The client's amulet still holds 500 afterwards, so naming took no RF.
		assertEquals(500, BriroLorMod.itemElectroAmulet.getEnergyStored(host.clientPlayer.func_70694_bm()));
	}

	@Test
	public void holdingRightClickOpensTheListAfterItsSound()
	{
		ItemStack amulet = charged(500);
		amulet.func_77978_p().func_74783_a("Home", new int[] {1, 2, 3, 0});
		host.hold(amulet);
		host.useItem();
		// After 2 ticks only the sound has played; 19 more ticks, 21 in all, open the list.
		host.tick(2);
		assertTrue(host.clientPlayer.field_70170_p.sounds.contains("brirolor:charge"));
		assertNull(host.screen());

		host.tick(19);
		assertTrue(host.screen() instanceof GuiPortalList);
		assertEquals("Home", host.buttons().get(0).field_146126_j);
		host.screen().func_73863_a(0, 0, 0);
		assertTrue(host.client.field_71466_p.drawn.contains("Portal Gates List (RF cost: 450, cross dimension: 900)"));

		// a new amulet with no tag yet takes over the one used before
		host.releaseUse();
		host.client.func_147108_a(null);
		host.hold(new ItemStack(PortalItems.ElectroAmulet));
		host.useItem();
		assertEquals(500, BriroLorMod.itemElectroAmulet.getEnergyStored(host.player.func_70694_bm()));
		assertTrue(host.player.func_70694_bm().func_77978_p().func_74764_b("Home"));
	}

	@Test
	public void emptyWetOrRidingIsRefused()
	{
		host.hold(charged(0));
		host.useItem();
		assertEquals("The Electro Amulet is out of energy, please recharge it.", lastChat());

		host.hold(charged(500));
		// Both players are marked wet, so whichever side checks sees it.
		host.clientPlayer.wet = true;
		host.player.wet = true;
		host.useItem();
		assertEquals("The Electro Amulet can't work if wet.", lastChat());

		// Only the client player is set riding, yet the refusal still appears in chat.
		host.clientPlayer.field_70154_o = new EntityDragon(host.clientPlayer.field_70170_p);
		host.useItem();
		assertEquals("Can't teleport when riding.", lastChat());
		// 25 ticks pass the 21 that opened the list in the previous test, and still no screen
		// opens after a refusal.
		host.tick(25);
		assertNull(host.screen());
	}

	@Test
	public void energyIsClampedAndShown()
	{
		ItemStack amulet = charged(0);
		// Damage is the spent share of 10000 in percent: 100 when empty, 0 at 10000, and 25 after
		// 2500 is extracted.
		assertEquals(100, amulet.func_77960_j());
		assertEquals(5, BriroLorMod.itemElectroAmulet.receiveEnergy(amulet, 100, false));
		// A simulated receive (true) reports the same 5, but the stored value stays 5, so nothing
		// was added.
		assertEquals(5, BriroLorMod.itemElectroAmulet.receiveEnergy(amulet, 100, true));
		assertEquals(5, BriroLorMod.itemElectroAmulet.getEnergyStored(amulet));
		amulet = charged(9999);
		// At 9999 only 1 RF fits, which caps storage at 10000.
		assertEquals(1, BriroLorMod.itemElectroAmulet.receiveEnergy(amulet, 5, false));
		assertEquals(0, amulet.func_77960_j());
		assertEquals(2500, BriroLorMod.itemElectroAmulet.extractEnergy(amulet, 2500, false));
		assertEquals(25, amulet.func_77960_j());

		List<String> tooltip = new ArrayList<String>();
		PortalItems.ElectroAmulet.func_77624_a(amulet, host.clientPlayer, tooltip, false);
		assertEquals("7500/10000 RF", tooltip.get(tooltip.size() - 1));
	}
}
