/*
 * Checks, once the host has loaded the mod in a single-player game, that its items, blocks, tile
 * entity, recipes, player properties, renderers and server command are all registered. It also
 * checks that a config file was written holding the listed option lines. GameTest supplies the
 * host with its server, server player and client player.
 */
package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.proxy.ClientProxy;
import com.brirolor.tile_entity.TileEntityPortalChest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The host loads the mod as a single-player game.
 */
public class LoadModTest extends GameTest
{
	@BeforeClass
	public static void noConfigYet()
	{
		// Removes a config left by an earlier run, so the lines read at the end come from a fresh
		// write. File.delete simply returns false, and nothing fails, when there is no such file.
		new File("config/BriroLor2.cfg").delete();
	}

	@Test
	public void loadingRegistersEverythingAndWritesTheConfig() throws Exception
	{
		// The proxy in use must be the client one for this single-player host.
		assertTrue(BriroLorMod.proxy instanceof ClientProxy);
		// assertSame, not assertEquals: the lookup by the brirolor-prefixed name must give back
		// the very instance held in PortalItems.
		assertSame(PortalItems.PortalAmulet, Item.func_111206_d("brirolor:PortalAmulet"));
		assertSame(PortalItems.ElectroAmulet, Item.func_111206_d("brirolor:ElectroAmulet"));
		assertSame(PortalItems.PortalDrill, Item.func_111206_d("brirolor:PortalDrill"));
		// Block names carry a tile. part after the domain, unlike the item names above.
		assertSame(PortalBlocks.PortalGate, Block.func_149684_b("brirolor:tile.PortalGate"));
		assertSame(PortalBlocks.PortalChest, Block.func_149684_b("brirolor:tile.PortalChest"));
		assertSame(PortalBlocks.PortalSpot3, Block.func_149684_b("brirolor:tile.PortalSpot3"));
		// The tile entity class is found under the name TilePortalChest.
		assertSame(TileEntityPortalChest.class, TileEntity.getTileClass("TilePortalChest"));
		// The whole crafting list is counted, not only the mod's recipes, so adding or removing
		// any recipe changes the expected 12.
		assertEquals(12, CraftingManager.func_77594_a().func_77592_b().size());

		// the event handlers: a new player got its extended properties on both sides
		assertNotNull(ExtendedPlayer.get(host.player));
		// Each side has its own player object, and both must have the properties attached.
		assertNotNull(ExtendedPlayer.get(host.clientPlayer));
		// the renderers
		assertNotNull(MinecraftForgeClient.getItemRenderer(new ItemStack(PortalItems.PortalDrill), IItemRenderer.ItemRenderType.INVENTORY));
		assertNotNull(MinecraftForgeClient.getItemRenderer(new ItemStack(PortalBlocks.PortalChest), IItemRenderer.ItemRenderType.INVENTORY));
		// A new chest tile entity, never placed in a world, is enough to find the renderer bound
		// to its class.
		assertNotNull(TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileEntityPortalChest()));
		// the command, on server start
		assertTrue(((net.minecraft.command.CommandHandler) host.server.func_71187_D()).func_71555_a().containsKey("pg2reload"));

		// The file is read as UTF-8 into one string, so each line below is matched as a substring
		// and the order of the lines does not matter.
		String config = new String(Files.readAllBytes(new File("config/BriroLor2.cfg").toPath()), StandardCharsets.UTF_8);
		for (String line : new String[] {"B:\"Consume Xp on teleport\"=true", "B:\"Consume Xp by distance\"=false", "I:\"Consume Health\"=3",
				"B:\"Teleport Animation\"=true", "B:\"Electro Amulet water proof\"=false", "B:\"Portal Drill real bore\"=true", "B:pg2reload=true"})
		{
			// The expected line is the failure message, which names the option that is missing or
			// has another value.
			assertTrue(line, config.contains(line));
		}
	}
}
