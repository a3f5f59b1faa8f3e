package com.brirolor;

import com.brirolor.main.BriroLorMod;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import org.junit.Before;

import standin.Host;

/**
 * Starts a single-player game with the mod loaded and one player logged in, as the game does.
 */
public abstract class GameTest
{
	protected Host host;

	@Before
	public void startGame() throws Exception
	{
		host = Host.start(BriroLorMod.class, Side.CLIENT);
		host.login("Player");
	}

	/** What the player's chat shows, colour codes left out. */
	protected List<String> chat()
	{
		return Host.chat(host.clientPlayer);
	}

	protected String lastChat()
	{
		List<String> chat = chat();
		return chat.isEmpty() ? "" : chat.get(chat.size() - 1);
	}
}
