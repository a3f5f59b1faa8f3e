package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.proxy.ServerProxy;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import standin.Host;

/**
 * The mod on a dedicated server: the server proxy, no client, and the command answering the player.
 */
public class DedicatedServerTest
{
	@Test
	public void loadsWithTheServerProxy() throws Exception
	{
		Host host = Host.start(BriroLorMod.class, Side.SERVER, "Player");
		host.login("Player");
		assertTrue(BriroLorMod.proxy instanceof ServerProxy);
		assertNull(Minecraft.func_71410_x());

		host.command(host.player, "/pg2reload");
		assertEquals("Portal Gates 2 config file reloaded", Host.chat(host.player).get(0));
	}
}
