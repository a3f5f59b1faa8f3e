package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brirolor.GameTest;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 18: a version file naming another version makes the client player hear about it once. The
 * update site is served by this test alone; its patron list stays out of reach.
 */
public class VersionCheckerTest extends GameTest
{
	@BeforeClass
	public static void serveTheVersionFile()
	{
		served.put("https://updates.example/version-mc1.7.txt", "9.9.9\nNew gates\n \nFaster drill\n\n");
	}

	@Test
	public void aNewerVersionIsAnnouncedOnceWithItsDescription()
	{
		host.tick(2);

		assertEquals(Arrays.asList("[Portal Gates 2] available new version: 9.9.9", "New gates", "Faster drill"), chat());
		assertFalse(BriroLorMod.myPatron);
	}
}
