/*
 * Edits the mod's config file on disk and runs /pg2reload to show three things: the command
 * re-reads the file, it refuses once switched off, and it sends nothing to the console. The file's
 * bytes are kept before each test and written back after it, followed by a fresh Init, so one
 * test's edit does not reach the next.
 */
package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * /pg2reload re-reads the config file.
 */
public class CommandReloadTest extends GameTest
{
	private final Path config = new File("config/BriroLor2.cfg").toPath();
	private byte[] defaults;

	@Before
	public void keepDefaults() throws Exception
	{
		defaults = Files.readAllBytes(config);
	}

	@After
	public void restoreDefaults() throws Exception
	{
		Files.write(config, defaults);
		// Rewriting the file alone would leave the edited values loaded; Init reads the defaults
		// back in.
		BriroLorMod.modInstance.Init(new FMLInitializationEvent());
	}

	private void edit(String from, String to) throws Exception
	{
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// This is a plain text replace: if the from text is not in the file, the file is written
		// back unchanged.
		Files.write(config, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void reloadTakesAnEditedValue() throws Exception
	{
		assertTrue(BriroLorMod.animTeleport.getBoolean());
		edit("B:\"Teleport Animation\"=true", "B:\"Teleport Animation\"=false");

		host.command(host.player, "/pg2reload");

		assertEquals("Portal Gates 2 config file reloaded", lastChat());
		assertFalse(BriroLorMod.animTeleport.getBoolean());
	}

	@Test
	public void switchedOffTheCommandAnswersNotEnabled() throws Exception
	{
		edit("B:pg2reload=true", "B:pg2reload=false");
		// The first call still runs with the flag loaded as true, so it reloads the edited file.
		// Only the second call answers that the command is off.
		host.command(host.player, "/pg2reload");
		host.command(host.player, "/pg2reload");

		assertEquals("Command 'pg2reload' not enabled", lastChat());
	}

	@Test
	public void theConsoleGetsNoAnswer() throws Exception
	{
		host.command(host.server, "/pg2reload");

		assertTrue(host.server.consoleLog.isEmpty());
		assertTrue(chat().isEmpty());
	}
}
