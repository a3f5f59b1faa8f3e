package com.brirolor.blocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.tile_entity.TileEntityPortalSticky;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;

/**
 * A named Sticky Portal Plate becomes a sticky gate that keeps its position on its
 * owner's amulets while it rides a frame, and takes it off them when broken.
 */
public class PortalGateStickyTest extends GameTest
{
	/** Another mod's moving frame, known to the gate only by its name. */
	private static final Block FRAME = new Block(Material.field_151573_f).func_149663_c("funkylocomotion:frame");

	/** Places a Sticky Portal Plate on the block below and names it with a held Portal Amulet. */
	private World placeAndName(Block below, String name)
	{
		World world = host.player.field_70170_p;
		world.func_147449_b(3, 63, 3, below);
		host.hold(new ItemStack(PortalBlocks.PortalGateSticky));
		host.useItemOn(3, 63, 3, 1);
		host.hold(new ItemStack(PortalItems.PortalAmulet));
		host.sneak(true);
		host.useItemOn(3, 64, 3, 1);
		host.sneak(false);
		host.type(name);
		host.press(28);
		return world;
	}

	private static ItemStack amulet(String name, int... location)
	{
		ItemStack amulet = new ItemStack(PortalItems.PortalAmulet);
		amulet.func_77982_d(new NBTTagCompound());
		amulet.func_77978_p().func_74783_a(name, location);
		return amulet;
	}

	@Test
	public void aNamedStickyGateKeepsItsPositionOnTheOwnersAmulets()
	{
		World world = placeAndName(FRAME, "Base");
		assertSame(PortalBlocks.PortalGateStickyActive, world.func_147439_a(3, 64, 3));
		TileEntityPortalSticky tile = (TileEntityPortalSticky) world.func_147438_o(3, 64, 3);
		assertEquals("Player", tile.owner);
		assertEquals("Base", tile.portalName);
		assertEquals("Sticky Portal [Base] activated for owner [Player]", chat().get(chat().size() - 2));

		ExtendedPlayer props = ExtendedPlayer.get(host.player);
		props.inventory.func_70299_a(0, amulet("Base", 0, 0, 0, 0));
		props.inventory.func_70299_a(5, amulet("Base", 0, 0, 0, 0));
		host.player.func_70694_bm().func_77978_p().func_74783_a("Base", new int[] {0, 0, 0, 0});
		// an amulet with no tag yet comes before another one in the inventory
		host.player.field_71071_by.func_70299_a(1, new ItemStack(PortalItems.PortalAmulet));
		host.player.field_71071_by.func_70299_a(2, amulet("Base", 0, 0, 0, 0));
		host.tick(54);
		assertArrayEquals(new int[] {0, 0, 0, 0}, host.player.func_70694_bm().func_77978_p().func_74759_k("Base"));
		host.tick();
		int[] here = {3, 64, 3, 0};
		assertArrayEquals(here, host.player.func_70694_bm().func_77978_p().func_74759_k("Base"));
		assertArrayEquals(here, props.inventory.func_70301_a(0).func_77978_p().func_74759_k("Base"));
		assertArrayEquals(here, props.inventory.func_70301_a(5).func_77978_p().func_74759_k("Base"));
		assertArrayEquals(here, host.player.field_71071_by.func_70301_a(2).func_77978_p().func_74759_k("Base"));
		
		// the frame carries the gate on, its tile with it, and the world is saved and loaded
		world.func_147455_a(4, 64, 3, tile);
		NBTTagCompound saved = new NBTTagCompound();
		tile.func_145841_b(saved);
		TileEntityPortalSticky loaded = new TileEntityPortalSticky();
		loaded.func_145839_a(saved);
		assertEquals(4, loaded.field_145851_c);
		assertEquals("Base", loaded.portalName);
	}

	@Test
	public void offAFrameItLeavesTheAmuletsAloneAndBreakingRemovesOnlyEntriesAtIt()
	{
		World world = placeAndName(Blocks.field_150348_b, "Base");
		host.player.field_71071_by.func_70299_a(1, amulet("Base", 9, 64, 9, 0));
		host.player.field_71071_by.func_70299_a(2, amulet("Base", 3, 64, 3, -1));
		ItemStack held = host.player.func_70694_bm();
		held.func_77978_p().func_74783_a("Base", new int[] {3, 64, 3, 0});
		held.func_77978_p().func_74783_a("Mine", new int[] {3, 64, 3, 0});
		host.tick(55);
		assertArrayEquals(new int[] {9, 64, 9, 0}, host.player.field_71071_by.func_70301_a(1).func_77978_p().func_74759_k("Base"));

		host.breakBlock(3, 64, 3);
		assertFalse(held.func_77978_p().func_74764_b("Base"));
		assertTrue(held.func_77978_p().func_74764_b("Mine"));
		assertTrue(host.player.field_71071_by.func_70301_a(1).func_77978_p().func_74764_b("Base"));
		assertTrue(host.player.field_71071_by.func_70301_a(2).func_77978_p().func_74764_b("Base"));
	}
}
