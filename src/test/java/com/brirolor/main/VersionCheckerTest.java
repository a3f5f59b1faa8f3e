package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A version file naming another version makes the client player hear about it once, and
 * the patron list is read against the session the client user starts with. The update site is
 * served by this test alone.
 */
public class VersionCheckerTest extends GameTest
{
	public VersionCheckerTest()
	{
		super("Ann");
	}

	@BeforeClass
	public static void serveTheVersionFile()
	{
		served.put("https://updates.example/version-mc1.7.txt", "9.9.9\nNew gates\n \nFaster drill\n\n");
		served.put("https://updates.example/patrons.txt", "Bob\n Ann \n");
	}

	@Test
	public void aNewerVersionIsAnnouncedOnceWithItsDescription()
	{
		host.tick(2);

		assertEquals(Arrays.asList("[Portal Gates 2] available new version: 9.9.9", "New gates", "Faster drill"), chat());
		assertTrue(BriroLorMod.myPatron);
	}
}
