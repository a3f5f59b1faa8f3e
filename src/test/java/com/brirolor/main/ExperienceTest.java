/*
 * Sets a player's level, progress and stored total directly, then checks how removeXP drains
 * across level boundaries and how enoughXP judges what the levels hold. The third removeXP
 * argument lets a cost that is too large take all the remaining points instead of refusing.
 */
package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.Test;

/**
 * The experience rules the Portal Amulet's cost rests on: removeXP and enoughXP.
 */
public class ExperienceTest extends GameTest
{
	private EntityPlayer atLevel(int level, float progress, int total)
	{
		EntityPlayer player = host.player;
		player.field_71068_ca = level;
		player.field_71106_cc = progress;
		player.field_71067_cb = total;
		return player;
	}

	@Test
	public void drainingCrossesLevelBoundaries()
	{
		EntityPlayer player = atLevel(2, 0.5F, 0);

		// Level 2 at half progress counts as 43 points. Taking 10 leaves 33, which is level 1 with
		// 16 of its 17 points, hence progress 1 - 1/17.
		assertTrue(BriroLorMod.removeXP(player, 10, false));

		assertEquals(43 - 10, player.field_71067_cb);
		assertEquals(1, player.field_71068_ca);
		assertEquals(1.0F - 1.0F / 17, player.field_71106_cc, 0.001F);
	}

	@Test
	public void tooLittleIsRefusedUnlessTheRestIsTaken()
	{
		EntityPlayer player = atLevel(0, 0.5F, 0);
		assertFalse(BriroLorMod.enoughXP(player, 10));
		// enoughXP writes back the total that the level and progress stand for, 9 here, even when
		// it answers false.
		assertEquals(9, player.field_71067_cb);
		assertFalse(BriroLorMod.removeXP(player, 10, false));
		assertEquals(9, player.field_71067_cb);

		// With the take-rest flag all 9 points go, and the level progress drops to 0.
		assertTrue(BriroLorMod.removeXP(player, 10, true));
		assertEquals(0, player.field_71067_cb);
		assertEquals(0.0F, player.field_71106_cc, 0.0F);
		assertTrue(BriroLorMod.enoughXP(atLevel(31, 0.0F, 0), 62 + 69 + 16 * 17 + 14 * 20));
	}

	@Test
	public void aTotalAboveWhatTheLevelsHoldIsTakenAsTheyHold()
	{
		// spent levels leave the total as it was
		EntityPlayer player = atLevel(1, 0.0F, 100);
		// The stored 100 is ignored. Only what level 1 holds is counted, so all of it is taken and
		// the total falls to 0.
		assertTrue(BriroLorMod.removeXP(player, 30, true));
		assertEquals(0, player.field_71068_ca);
		assertEquals(0, player.field_71067_cb);

		// Level 1 alone cannot cover 30, whatever the stored total says.
		assertFalse(BriroLorMod.enoughXP(atLevel(1, 0.0F, 100), 30));
	}
}
