package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brirolor.GameTest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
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
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler()
		{
			@Override
			protected URLConnection openConnection(URL url) throws IOException
			{
				if (!url.toString().equals("https://updates.example/version-mc1.7.txt")) throw new IOException("unreachable: " + url);
				return new URLConnection(url)
				{
					@Override
					public void connect() {}

					@Override
					public InputStream getInputStream()
					{
						return new ByteArrayInputStream("9.9.9\nNew gates\n \nFaster drill\n\n".getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		});
	}

	@Test
	public void aNewerVersionIsAnnouncedOnceWithItsDescription() throws Exception
	{
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			if (thread.getName().equals("Version Check")) thread.join();
		}
		host.tick(2);

		assertEquals(Arrays.asList("[Portal Gates 2] available new version: 9.9.9", "New gates", "Faster drill"), chat());
		assertFalse(BriroLorMod.myPatron);
	}
}
