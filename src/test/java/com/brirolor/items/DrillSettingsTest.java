/*
 * Checks the Portal Drill's right-click settings, with a fresh charged drill held before each test
 * and every modifier key released after it. Keys are set down through Keyboard.setKeyDown around a
 * single use. Skill points are set on both the server and the client player. setting reads a tag
 * from both sides' held drill and fails unless they agree, so every assertion also checks that the
 * change reached the other side.
 */
package com.brirolor.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.main.ExtendedPlayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * Sneak, Alt and Ctrl + right-click set the Portal Drill's mode, silk and scan.
 */
public class DrillSettingsTest extends GameTest
{
	@Before
	public void holdADrill()
	{
		ItemStack drill = new ItemStack(PortalItems.PortalDrill);
		drill.func_77982_d(new NBTTagCompound());
		drill.field_77990_d.func_74768_a("Energy", 50000);
		host.hold(drill);
	}

	@After
	public void releaseKeys()
	{
		// Releasing all three keys after each test means a failed assertion inside click or
		// tooltip cannot leave a key down for the next test.
		for (int key : new int[] {Keyboard.KEY_LSHIFT, Keyboard.KEY_LCONTROL, Keyboard.KEY_LMENU}) Keyboard.setKeyDown(key, false);
	}

	private void skill(int points)
	{
		ExtendedPlayer.get(host.player).setSkillPoints(points);
		// Set on both players so each side's ExtendedPlayer holds the same level.
		ExtendedPlayer.get(host.clientPlayer).setSkillPoints(points);
	}

	private void click(int key)
	{
		Keyboard.setKeyDown(key, true);
		host.useItem();
		Keyboard.setKeyDown(key, false);
	}

	private void sneakClick()
	{
		host.sneak(true);
		host.useItem();
		host.sneak(false);
	}

	/** The setting as both sides' drill holds it. */
	private int setting(String key)
	{
		int client = host.clientPlayer.func_70694_bm().field_77990_d.func_74762_e(key);
		// The key serves as the failure message, naming the setting whose server and client values
		// differed.
		assertEquals(key, host.player.func_70694_bm().field_77990_d.func_74762_e(key), client);
		return client;
	}

	private List<String> tooltip(int key)
	{
		List<String> lines = new ArrayList<String>();
		// Key 0 means no modifier, so the default tooltip page is built.
		if (key != 0) Keyboard.setKeyDown(key, true);
		EntityPlayer player = host.clientPlayer;
		player.func_70694_bm().func_77973_b().func_77624_a(player.func_70694_bm(), player, lines, false);
		if (key != 0) Keyboard.setKeyDown(key, false);
		List<String> plain = new ArrayList<String>();
		// Removes each section sign together with the character after it, leaving plain text to
		// compare.
		for (String line : lines) plain.add(line.replaceAll("\u00a7.", ""));
		return plain;
	}

	@Test
	public void sneakClickStepsTheModeAndTheTooltipShowsItsPages()
	{
		skill(5000);
		host.player.func_70694_bm().field_77990_d.func_74768_a("broken", 25);
		// Wear is set on the server drill only; after sync the client's tooltip ends with
		// Wear(25%).
		host.sync();
		List<String> page = tooltip(0);
		assertEquals("Skill Level: Compressor (VI)", page.get(0));
		assertTrue(page.contains("Sneak Right-Click swap the harvesting mode"));
		assertTrue(page.get(page.size() - 1).endsWith(" RF | Wear(25%)"));
		assertTrue(tooltip(Keyboard.KEY_LSHIFT).contains("Modes: (consumption: 100-800 RF/hit)"));
		assertTrue(tooltip(Keyboard.KEY_LCONTROL).contains("Silk: silk touch no-Ore blocks (extra RF)"));

		sneakClick();
		assertEquals("Portal Drill on CONDENSER mode SILK DRILL OFF", lastChat());
		assertEquals(1, setting("mode"));
		assertEquals("Portal Drill on CONDENSER silk OFF scan OFF", host.player.func_70694_bm().func_82833_r().replaceAll("\u00a7.", ""));
		assertTrue(host.player.field_70170_p.sounds.contains("random.click"));
	}

	@Test
	public void eachDrillStepsFromItsOwnMode()
	{
		skill(13000);
		// Three steps from mode 0 end on mode 3; the new drill held next starts from 0 again, so
		// one step gives mode 1.
		for (int step = 0; step < 3; step++) sneakClick();
		assertEquals(3, setting("mode"));
		holdADrill();
		sneakClick();
		assertEquals("Portal Drill on CONDENSER mode SILK DRILL OFF", lastChat());
		assertEquals(1, setting("mode"));
	}

	@Test
	public void eachModeStepNeedsItsSkillLevel()
	{
		int[] levels = {5000, 7000, 9000, 11000, 13000};
		String[] refusals = {"CONDENSER enabled from Skill Level VI [Compressor]", "TRANSMUTER enabled from Skill Level VIII [Alchemist]",
				"CRYOGENEER enabled from Skill Level X [MrFreeze]", "TELEPORTER enabled from Skill Level XII [Magician]",
				"INCINERATOR enabled from Skill Level XIIV [Powerful]"};
		skill(0);
		// A refused step sets the mode back to 0, as the assertion after each refusal requires;
		// skill(0) followed by a click uses this to reset between rounds.
		sneakClick();
		for (int mode = 0; mode < 5; mode++)
		{
			skill(13000);
			for (int step = 0; step < mode; step++) sneakClick();
			// One point below the next mode's level: for mode 0 that is 4999, short of CONDENSER's
			// 5000.
			skill(levels[mode] - 1);
			sneakClick();
			assertTrue(chat().contains(refusals[mode]));
			assertEquals(0, setting("mode"));

			skill(13000);
			for (int step = 0; step < mode; step++) sneakClick();
			skill(levels[mode]);
			sneakClick();
			assertEquals(mode + 1, setting("mode"));
			skill(0);
			sneakClick();
		}
		skill(13000);
		// Six steps at full skill run through modes 1 to 5 and wrap back to 0, HARVESTER.
		for (int step = 0; step < 6; step++) sneakClick();
		assertEquals("Portal Drill on HARVESTER mode SILK DRILL OFF", lastChat());
		assertEquals(0, setting("mode"));
	}

	@Test
	public void silkNeedsLevelFourAndScanNeedsLevelTwo()
	{
		skill(2999);
		click(Keyboard.KEY_LMENU);
		assertEquals("SILK DRILL enabled from Skill Level IV [Silktoucher]", lastChat());
		assertEquals(0, setting("silk"));
		skill(3000);
		click(Keyboard.KEY_LMENU);
		assertEquals("SILK DRILL enabled successfully.", lastChat());
		assertEquals(1, setting("silk"));
		// Right Alt toggles silk just as left Alt does.
		click(Keyboard.KEY_RMENU);
		assertEquals("SILK DRILL disabled successfully.", lastChat());
		assertEquals(0, setting("silk"));

		skill(999);
		click(Keyboard.KEY_LCONTROL);
		assertEquals("ORES SCAN enabled from Skill Level II [Seeker]", lastChat());
		assertEquals(0, setting("scan"));
		skill(1000);
		String[] lines = {"ORES SCAN mode ANY MINERAL enabled successfully.", "ORES SCAN mode PRECIOUS METALS enabled successfully.",
				"ORES SCAN mode SHINY STONES enabled successfully.", "ORES SCAN mode ANY MINERAL disabled successfully."};
		for (int scan = 1; scan <= 4; scan++)
		{
			click(Keyboard.KEY_RCONTROL);
			assertEquals(lines[scan - 1], lastChat());
			// Scan goes 1, 2, 3 and back to 0 on the fourth click, hence scan % 4.
			assertEquals(scan % 4, setting("scan"));
		}
	}
}
