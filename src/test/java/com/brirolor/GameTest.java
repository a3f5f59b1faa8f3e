package com.brirolor;

import com.brirolor.main.BriroLorMod;

import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;

import standin.Host;

/**
 * Starts a single-player game with the mod loaded and one player logged in, as the game does.
 */
public abstract class GameTest
{
	/**
	 * What the tests serve at https addresses; any other https address is unreachable, so no test
	 * reaches out of this machine (the mod's version check among them).
	 */
	protected static final Map<String, String> served = new HashMap<String, String>();

	static
	{
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler()
		{
			@Override
			protected URLConnection openConnection(URL url) throws IOException
			{
				final String content = served.get(url.toString());
				if (content == null) throw new IOException("unreachable: " + url);
				return new URLConnection(url)
				{
					@Override
					public void connect() {}

					@Override
					public InputStream getInputStream()
					{
						return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		});
	}

	protected Host host;

	/** The client user's name: the session's from the start, and the player's. */
	private final String user;

	protected GameTest()
	{
		this("Player");
	}

	protected GameTest(String user)
	{
		this.user = user;
	}

	@Before
	public void startGame() throws Exception
	{
		host = Host.start(BriroLorMod.class, Side.CLIENT, user);
		host.login(user);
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
