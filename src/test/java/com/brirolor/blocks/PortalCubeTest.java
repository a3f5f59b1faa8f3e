/*
 * Drives the Portal Cube through the host. writeMessage holds a single cube, right-clicks the air,
 * types into the GuiMessageBlock and clicks Info, after which the held cube carries the message
 * and placing it hands the message to the tile. The tests place a block beside a placed cube, tick
 * the world, count chat lines with heard, and break the cube to read the dropped item's tag. They
 * cover one message per cube, one send each time power is switched on, and refusal of a stack or
 * an unwritten cube.
 */
package com.brirolor.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.gui.GuiMessageBlock;
import com.brirolor.tile_entity.TileEntityPortalCube;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Test;

/**
 * The Portal Cube takes a message from its screen and, once placed, sends it to its
 * owner when power arrives.
 */
public class PortalCubeTest extends GameTest
{
	/** Right-clicks the air with one cube, types the message and picks the Info level. */
	private void writeMessage(String text)
	{
		host.hold(new ItemStack(PortalBlocks.PortalCube));
		host.useItem();
		assertTrue(host.screen() instanceof GuiMessageBlock);
		host.type(text);
		host.click("Info");
	}

	private int heard(String line)
	{
		// Counts exact matches only, so a message sent twice counts as 2 and every other line is
		// ignored.
		return Collections.frequency(chat(), line);
	}

	@Test
	public void aCubeTakesAMessageAndSendsItOnPower()
	{
		writeMessage("Lava below");
		assertNull(host.screen());
		assertEquals("Message created: Info: Lava below", lastChat());
		ItemStack cube = host.clientPlayer.func_70694_bm();
		// The tooltip is read from the client's held cube: the name, the message with its level
		// prefix and formatting codes, then the owner.
		assertEquals(Arrays.asList("Portal Cube", "\u00a7a\u00a7oInfo: Lava below", "Owner: Player"), cube.func_82840_a(host.clientPlayer, false));

		World world = host.player.field_70170_p;
		world.func_147449_b(2, 63, 2, Blocks.field_150348_b);
		host.useItemOn(2, 63, 2, 1);
		TileEntityPortalCube tile = (TileEntityPortalCube) world.func_147438_o(2, 64, 2);
		assertEquals("\u00a7a\u00a7oInfo: Lava below", tile.msg);

		world.func_147449_b(3, 64, 2, Blocks.field_150451_bX);
		host.tick(15);
		assertEquals(1, heard("Info: Lava below"));
		assertTrue(world.sounds.contains("brirolor:message"));

		host.breakBlock(2, 64, 2);
		// The drop is read as the last entity in the world's list, where breaking the cube has
		// just added it.
		EntityItem drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals("\u00a7a\u00a7oInfo: Lava below", drop.func_92059_d().func_77978_p().func_74779_i("msg"));
		assertEquals("Player", drop.func_92059_d().func_77978_p().func_74779_i("player"));
	}

	@Test
	public void eachBrokenCubeDropsItsOwnMessage()
	{
		World world = host.player.field_70170_p;
		world.func_147449_b(2, 63, 2, Blocks.field_150348_b);
		world.func_147449_b(6, 63, 6, Blocks.field_150348_b);
		writeMessage("Never powered");
		host.useItemOn(2, 63, 2, 1);
		writeMessage("Door");
		host.useItemOn(6, 63, 6, 1);
		world.func_147449_b(7, 64, 6, Blocks.field_150451_bX);
		host.tick(15);
		assertEquals(1, heard("Info: Door"));

		// The cube at (2,64,2) never received power, yet it still drops its own text and not the
		// message written for the cube after it.
		host.breakBlock(2, 64, 2);
		EntityItem drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals("\u00a7a\u00a7oInfo: Never powered", drop.func_92059_d().func_77978_p().func_74779_i("msg"));
		assertEquals("Player", drop.func_92059_d().func_77978_p().func_74779_i("player"));
		host.breakBlock(6, 64, 6);
		drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertEquals("\u00a7a\u00a7oInfo: Door", drop.func_92059_d().func_77978_p().func_74779_i("msg"));
	}

	@Test
	public void theMessageIsSentOncePerPowerOn()
	{
		writeMessage("Door");
		World world = host.player.field_70170_p;
		world.func_147449_b(2, 63, 2, Blocks.field_150348_b);
		host.useItemOn(2, 63, 2, 1);

		world.func_147449_b(3, 64, 2, Blocks.field_150451_bX);
		host.tick(60);
		assertEquals(1, heard("Info: Door"));

		// display has to be false once the block is removed before a second source at (2,64,1) is
		// expected to send again, bringing the count to 2.
		world.func_147468_f(3, 64, 2);
		host.tick(15);
		assertFalse(((TileEntityPortalCube) world.func_147438_o(2, 64, 2)).display);
		world.func_147449_b(2, 64, 1, Blocks.field_150451_bX);
		host.tick(15);
		assertEquals(2, heard("Info: Door"));
	}

	@Test
	public void aStackOrAnEmptyCubeIsRefused()
	{
		host.hold(new ItemStack(PortalBlocks.PortalCube, 2));
		host.useItem();
		assertNull(host.screen());
		assertEquals("Set only one Portal Cube at once", lastChat());

		World world = host.player.field_70170_p;
		world.func_147449_b(2, 63, 2, Blocks.field_150348_b);
		host.useItemOn(2, 63, 2, 1);
		assertEquals("Need message: Right-Click in air to insert the message.", lastChat());
		// An unwritten cube is not placed, so no tile exists and later power adds no new chat
		// line.
		assertNull(world.func_147438_o(2, 64, 2));
		world.func_147449_b(3, 64, 2, Blocks.field_150451_bX);
		host.tick(15);
		assertEquals("Need message: Right-Click in air to insert the message.", lastChat());
	}
}
