/*
 * Drives the Portal Drill through its modes. Each test builds a wall, puts a charged drill in hand
 * and holds right-click on the tunnel face at (0, 64, 1), ticking until the face breaks. The
 * drill's mode, silk and scan flags and its Energy sit in its tag. Skill points are set on both
 * the server and client players before the drill is used. Checks read the dropped item entities,
 * the drill's Energy on either side, the chat and the extended player's Portal Chest inventory.
 */
package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Test;

/**
 * Right-click a stone-like block with the Portal Drill and hold it.
 */
public class DrillingTest extends GameTest
{
	@After
	public void noExtraUtilities()
	{
		// A test that turns the ExtraUtils flag on would otherwise leave it on for the next test.
		BriroLorMod.ExtraUtilsMod = false;
	}

	private World server()
	{
		return host.player.field_70170_p;
	}

	/** A stone floor under the player and a wall of the block in front (south, +z). */
	private void wall(Block block)
	{
		// The wall covers x -3 to 3, y 58 to 70 and z -1 to 20. Rows with z below 1 are stone
		// under y 64 and air from y 64 up, so the player stands on stone in a clear pocket. From z
		// 1 onward every block is the given block.
		for (int x = -3; x <= 3; x++) for (int y = 58; y <= 70; y++) for (int z = -1; z <= 20; z++)
		{
			server().func_147449_b(x, y, z, z < 1 ? (y < 64 ? Blocks.field_150348_b : Blocks.field_150350_a) : block);
		}
		// Yaw 0 faces +z, toward the wall, so a click on (0, 64, 1) hits the face in front of the
		// player.
		host.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
	}

	private ItemStack drill(int mode, int silk, int scan)
	{
		ItemStack drill = new ItemStack(PortalItems.PortalDrill);
		drill.func_77982_d(new NBTTagCompound());
		// 100000 Energy is the base the energy asserts subtract from; for example, one harvested
		// block leaves 99900.
		drill.field_77990_d.func_74768_a("Energy", 100000);
		drill.field_77990_d.func_74768_a("mode", mode);
		drill.field_77990_d.func_74768_a("silk", silk);
		drill.field_77990_d.func_74768_a("scan", scan);
		return drill;
	}

	private void skill(int points)
	{
		// The points are set on both players so the two sides agree on the skill level.
		ExtendedPlayer.get(host.player).setSkillPoints(points);
		ExtendedPlayer.get(host.clientPlayer).setSkillPoints(points);
	}

	/** Right-click on the wall; the game repeats the click while the button is held and no use runs. */
	private void start(ItemStack drill)
	{
		host.hold(drill);
		host.useItemOn(0, 64, 1, 2);
		// If the first click did not put the held drill in use on the client, a second click
		// stands in for the game repeating the click while the button is held.
		if (host.clientPlayer.func_71011_bu() != host.clientPlayer.func_70694_bm()) host.useItemOn(0, 64, 1, 2);
		host.tick();
		assertTrue(host.clientPlayer.func_71039_bw());
	}

	/** Holds the drill until the tunnel face has broken (at most 60 ticks). */
	private void untilFaceBreaks()
	{
		// The loop stops as soon as the face block is air, or after 60 ticks. The assert after the
		// loop fails the test if the face never broke.
		for (int i = 0; i < 60 && !server().func_147437_c(0, 64, 1); i++) host.tick();
		assertTrue(server().func_147437_c(0, 64, 1));
	}

	private int energy(ItemStack drill)
	{
		return drill.field_77990_d.func_74762_e("Energy");
	}

	private List<ItemStack> drops()
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// Collects the stack of every item entity in the server world, so drops from earlier in
		// the same test are counted too.
		for (Object entity : server().field_72996_f)
		{
			if (entity instanceof EntityItem) drops.add(((EntityItem)entity).func_92059_d());
		}
		return drops;
	}

	private boolean dropped(Block block, int meta)
	{
		for (ItemStack stack : drops())
		{
			// A drop matches on item and metadata; its stack size is ignored.
			if (stack.func_77973_b() == Item.func_150898_a(block) && stack.func_77960_j() == meta) return true;
		}
		return false;
	}

	@Test
	public void harvesterBoresTheTunnelAndReleaseAddsTheWear()
	{
		wall(Blocks.field_150348_b);
		skill(999);
		// Mode 0 runs with silk and scan off. 999 points is below the more-than-1000 asserted
		// later, so breaking the face raises the level and the chat announces Seeker (II).
		start(drill(0, 0, 0));
		assertTrue(chat().contains("Start to drill on HARVESTER mode SILK DRILL OFF"));
		// Starting the drill also pushes the client player forward along +z.
		assertTrue(host.clientPlayer.field_70179_y > 0.0D);
		assertTrue(host.clientPlayer.field_70161_v > 0.5D);
		assertFalse(host.client.field_71441_e.blockDamage.isEmpty());

		untilFaceBreaks();
		assertTrue(host.client.field_71441_e.func_147437_c(0, 64, 1));
		assertTrue(dropped(Blocks.field_150347_e, 0));
		// One block in harvester mode costs 100 Energy: 100000 - 100 = 99900 on the client.
		assertEquals(99900, energy(host.clientPlayer.func_70694_bm()));
		assertTrue(chat().contains("Portal Drill achieved new Skill Level: Seeker (II)"));
		assertTrue(chat().contains("Now You can set the ORES SCAN mode"));
		assertTrue(ExtendedPlayer.get(host.player).getSkillPoints() > 1000);

		host.tick(5);
		// While drilling, only the client copy drains. The server copy keeps 100000 until the use
		// is released, and then takes the client's drained value.
		int drained = energy(host.clientPlayer.func_70694_bm());
		assertEquals(100000, energy(host.player.func_70694_bm()));
		host.releaseUse();
		assertEquals(drained, energy(host.player.func_70694_bm()));
		assertFalse(ExtendedPlayer.get(host.clientPlayer).getIsDrilling());
	}

	@Test
	public void anEmptyABrokenDrillAndACondenserWithoutExtraUtilitiesAreRefused()
	{
		wall(Blocks.field_150348_b);
		skill(5000);
		// A drill without a tag has no Energy, so it is refused first.
		host.hold(new ItemStack(PortalItems.PortalDrill));
		host.useItemOn(0, 64, 1, 2);
		assertEquals("The Portal Drill is out of energy, please recharge it.", lastChat());

		ItemStack broken = drill(0, 0, 0);
		broken.field_77990_d.func_74768_a("Energy", 0);
		// With Energy at 0 and a broken value set, the broken message comes instead of the
		// out-of-energy one.
		broken.field_77990_d.func_74768_a("broken", 100);
		host.hold(broken);
		host.useItemOn(0, 64, 1, 2);
		assertEquals("The Portal Drill is BROKEN, please repair it.", lastChat());

		// Mode 1 is refused here because the ExtraUtils flag is off, as the After method leaves
		// it.
		host.hold(drill(1, 0, 0));
		host.useItemOn(0, 64, 1, 2);
		assertEquals("The CONDENSER is available only with 'ExtraUtils' installed.", lastChat());
		assertFalse(host.clientPlayer.func_71039_bw());
	}

	@Test
	public void onlyStoneLikeBlocksStartTheDrill()
	{
		// Both blocks are rock yet are refused, so a block's name counts as well as its material.
		Block tconstruct = new Block(Material.field_151576_e).func_149663_c("tconstruct.stoneladder");
		Block compressed = new Block(Material.field_151576_e).func_149663_c("cobblestone_compressed");
		Block[] refused = {Blocks.field_150451_bX, tconstruct, compressed, Blocks.field_150344_f};
		Block[] started = {Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150346_d};
		skill(1000);
		host.hold(drill(0, 0, 0));
		for (Block block : refused)
		{
			server().func_147449_b(0, 64, 1, block);
			host.useItemOn(0, 64, 1, 2);
			// The block's name is the failure message, so a failing case names the block.
			assertFalse(block.func_149739_a(), host.clientPlayer.func_71039_bw());
		}
		for (Block block : started)
		{
			server().func_147449_b(0, 64, 1, block);
			host.useItemOn(0, 64, 1, 2);
			assertTrue(block.func_149739_a(), host.clientPlayer.func_71039_bw());
			// Releasing ends the use, so the next block starts from idle.
			host.releaseUse();
		}
	}

	@Test
	public void silkHarvestDropsTheBlockItself()
	{
		wall(Blocks.field_150348_b);
		skill(3000);
		start(drill(0, 1, 0));
		untilFaceBreaks();
		assertTrue(dropped(Blocks.field_150348_b, 0));
		assertFalse(dropped(Blocks.field_150347_e, 0));
		// Silk costs 150 per block: 100000 - 150 = 99850.
		assertEquals(99850, energy(host.clientPlayer.func_70694_bm()));
	}

	@Test
	public void condenserTurnsNineBlocksOfAKindIntoOneCompressedBlock()
	{
		Block compressed = new Block(Material.field_151576_e).func_149663_c("cobblestone_compressed");
		// Registering a block under the ExtraUtilities name and setting the flag gives the
		// condenser a compressed block to drop.
		Block.register("ExtraUtilities:cobblestone_compressed", compressed);
		Item.register("ExtraUtilities:cobblestone_compressed", new ItemBlock(compressed));
		BriroLorMod.ExtraUtilsMod = true;
		wall(Blocks.field_150348_b);
		// nether sand at the face: its name also holds "sand", yet it is counted once
		server().func_147449_b(0, 64, 1, new Block(Material.field_151576_e).func_149663_c("hellsand"));
		skill(5000);
		ItemStack drill = drill(1, 0, 0);
		// The drill carries counts from earlier use. Starting copies each one into the player's
		// matching counter, which the asserts just after start read.
		drill.field_77990_d.func_74768_a("blockStoneCount", 8);
		drill.field_77990_d.func_74768_a("blockGravelCount", 5);
		drill.field_77990_d.func_74768_a("blockDirtCount", 6);
		drill.field_77990_d.func_74768_a("blockSandCount", 7);
		start(drill);
		// the counts saved on the drill go to their own counters
		ExtendedPlayer props = ExtendedPlayer.get(host.player);
		assertEquals(5, props.getblockGravelCount());
		assertEquals(6, props.getblockDirtCount());
		assertEquals(7, props.getblockSandCount());

		untilFaceBreaks();
		// Stone starts at 8, so the first stone broken makes nine and yields a compressed block
		// instead of cobblestone. The stone counter then falls back below 9.
		assertTrue(dropped(compressed, 0));
		assertFalse(dropped(Blocks.field_150347_e, 0));
		assertTrue(ExtendedPlayer.get(host.clientPlayer).getblockStoneCount() < 9);
		// The hellsand face raises the sand count from 7 to 8, once.
		assertEquals(8, ExtendedPlayer.get(host.clientPlayer).getblockSandCount());
		host.releaseUse();
		host.tick();
		// After release and a tick, the final stone count is written back to the drill's tag on
		// both sides.
		assertEquals(ExtendedPlayer.get(host.clientPlayer).getblockStoneCount(), host.player.func_70694_bm().field_77990_d.func_74762_e("blockStoneCount"));
		assertEquals(ExtendedPlayer.get(host.clientPlayer).getblockStoneCount(), host.clientPlayer.func_70694_bm().field_77990_d.func_74762_e("blockStoneCount"));
	}

	@Test
	public void transmuterConvertsDropsAndFillsTheHoleBelow()
	{
		wall(Blocks.field_150348_b);
		// Clears the stone under the player's feet to make a hole.
		server().func_147468_f(0, 62, 0);
		skill(7000);
		start(drill(2, 0, 0));
		// Starting in mode 2 fills that hole at once.
		assertEquals(Blocks.field_150410_aZ, server().func_147439_a(0, 62, 0));
		// Ticks until there are 40 drops or 600 ticks have passed, so enough blocks break to show
		// that each drop is one of the two allowed items.
		for (int i = 0; i < 600 && drops().size() < 40; i++) host.tick();
		assertTrue(drops().size() >= 40);
		for (ItemStack stack : drops())
		{
			assertTrue(stack.toString(), stack.func_77973_b() == Item.func_150898_a(Blocks.field_150405_ch) || stack.func_77973_b() == Item.func_150898_a(Blocks.field_150347_e));
		}
		assertTrue(dropped(Blocks.field_150405_ch, 0));
	}

	@Test
	public void cryogeneerFreezesTheFaceAndTheFluidsAround()
	{
		wall(Blocks.field_150348_b);
		// Three blocks are placed beside the player's pocket. Starting mode 3 turns the two at y
		// 63 into two different solid blocks and clears the one at y 64.
		server().func_147449_b(1, 63, 0, Blocks.field_150355_j);
		server().func_147449_b(-1, 63, 0, Blocks.field_150353_l);
		server().func_147449_b(1, 64, 0, Blocks.field_150355_j);
		skill(9000);
		start(drill(3, 0, 0));
		assertEquals(Blocks.field_150432_aD, server().func_147439_a(1, 63, 0));
		assertEquals(Blocks.field_150347_e, server().func_147439_a(-1, 63, 0));
		assertTrue(server().func_147437_c(1, 64, 0));

		untilFaceBreaks();
		assertFalse(drops().isEmpty());
		for (ItemStack stack : drops())
		{
			assertTrue(stack.toString(), stack.func_77973_b() == Item.func_150898_a(Blocks.field_150403_cj) || stack.func_77973_b() == Item.func_150898_a(Blocks.field_150343_Z));
		}
	}

	@Test
	public void teleporterSendsTheDropsToThePortalChest()
	{
		wall(Blocks.field_150348_b);
		skill(11000);
		start(drill(4, 0, 0));
		untilFaceBreaks();
		// Five more ticks let the drops reach the chest before it is read.
		host.tick(5);
		// Slot 9 is where the first drop lands in the Portal Chest.
		ItemStack first = ExtendedPlayer.get(host.player).inventory.func_70301_a(9);
		assertNotNull(first);
		assertEquals(Item.func_150898_a(Blocks.field_150347_e), first.func_77973_b());
		assertTrue(drops().isEmpty());
		assertFalse(chat().contains("Warning: Portal Chest is full, stop drilling"));
	}

	@Test
	public void theTeleporterStoresEveryDropAndWithSilkTheBlockItself()
	{
		Block twoDrops = new Block(Material.field_151576_e)
		{
			@Override
			public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
			{
				ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
				// Each break of this block gives two stacks, so the teleporter has to store both;
				// the second lands in slot 10.
				drops.add(new ItemStack(Blocks.field_150347_e, 2));
				drops.add(new ItemStack(Blocks.field_150351_n));
				return drops;
			}
		}.func_149663_c("stonepair");
		Block.register("brirolor_test:stonepair", twoDrops);
		Item.register("brirolor_test:stonepair", new ItemBlock(twoDrops));
		wall(twoDrops);
		skill(11000);
		start(drill(4, 0, 0));
		untilFaceBreaks();
		ExtendedPlayer props = ExtendedPlayer.get(host.player);
		assertEquals(Item.func_150898_a(Blocks.field_150351_n), props.inventory.func_70301_a(10).func_77973_b());
		host.releaseUse();

		// Slots 9 and 10 are emptied so the silk run can be checked from slot 9 again.
		props.inventory.func_70299_a(9, null);
		props.inventory.func_70299_a(10, null);
		wall(twoDrops);
		// With silk on, slot 9 gets the block itself rather than its drops.
		start(drill(4, 1, 0));
		untilFaceBreaks();
		assertEquals(Item.func_150898_a(twoDrops), props.inventory.func_70301_a(9).func_77973_b());
		assertTrue(drops().isEmpty());
	}

	@Test
	public void aFullPortalChestWarns()
	{
		wall(Blocks.field_150348_b);
		skill(13000);
		// Filling slots 9 to 35 with full stacks leaves the chest no room.
		for (int slot = 9; slot < 36; slot++)
		{
			ExtendedPlayer.get(host.player).inventory.func_70299_a(slot, new ItemStack(Blocks.field_150346_d, 64));
		}
		start(drill(4, 0, 0));
		untilFaceBreaks();
		assertTrue(chat().contains("Warning: Portal Chest is full, stop drilling"));
		// Even with the chest full, nothing is dropped in the world.
		assertTrue(drops().isEmpty());
	}

	@Test
	public void incineratorBurnsTheBlocksAwayAtTheHighestDrain()
	{
		wall(Blocks.field_150348_b);
		skill(13000);
		start(drill(5, 0, 0));
		untilFaceBreaks();
		assertTrue(drops().isEmpty());
		// The incinerator costs 800 per block: 100000 - 800 = 99200, the highest drain of the
		// modes tested here.
		assertEquals(99200, energy(host.clientPlayer.func_70694_bm()));
	}

	@Test
	public void inTheDarkAPortalSpotIsPlacedAndTheScanReportsTheOres()
	{
		Block gold = new Block(Material.field_151576_e).func_149663_c("oreGold");
		wall(Blocks.field_150348_b);
		server().func_147449_b(0, 68, 2, gold);
		// Sky light 4 on the client counts as dark, which makes the drill place a Portal Spot
		// under the tunnel.
		host.client.field_71441_e.skyLight = 4;
		skill(1000);
		// The scan flag is on. The gold-named block at y 68 lies above the face and is reported as
		// UP.
		start(drill(0, 0, 1));
		boolean spot = false;
		// Allows up to 120 ticks for the spot to appear at (0, 63, 1).
		for (int i = 0; i < 120 && !spot; i++)
		{
			host.tick();
			spot = server().func_147439_a(0, 63, 1) == PortalBlocks.PortalSpot;
		}
		assertTrue(spot);
		assertTrue(chat().contains("Scan ANY MINERAL hits:"));
		assertTrue(chat().contains("UP: detect( G )"));
	}
}
