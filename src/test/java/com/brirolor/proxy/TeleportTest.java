/*
 * Drives the teleport that is started by clicking a name on the portal list. It covers the
 * animated sequence with its chat lines and tick timings, two players travelling at once, held and
 * slotted items that find no room on arrival, removal of an entry whose gate is gone, a sticky
 * gate near the target, refusal without enough field_71067_cb, and a move into dimension -1.
 * Helpers build an amulet with one named target, set the player's level fields, and open the list
 * and click a button.
 */
package com.brirolor.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketTelePortal;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;

import standin.Host;

/**
 * Clicking a portal on the list screen teleports the player through the animated
 * sequence, paying its cost.
 */
public class TeleportTest extends GameTest
{
	/**
	 * The name is both the tag key and the button label clicked on the list; the ints are x, y, z
	 * and dimension.
	 */
	private ItemStack amulet(String name, int x, int y, int z, int dim)
	{
		ItemStack amulet = new ItemStack(PortalItems.PortalAmulet);
		amulet.func_77982_d(new NBTTagCompound());
		amulet.func_77978_p().func_74783_a(name, new int[] {x, y, z, dim});
		return amulet;
	}

	private void giveXp(int levels)
	{
		// field_71068_ca is set to the count, field_71106_cc to 0 and field_71067_cb to 17 per
		// count, so giveXp(5) gives the 85 that the cost checks subtract from.
		host.player.field_71068_ca = levels;
		host.player.field_71106_cc = 0.0F;
		host.player.field_71067_cb = 17 * levels;
	}

	/** Opens the list with a right-click and clicks the portal's button. */
	private void teleportTo(String name)
	{
		// The right-click must open GuiPortalBook at once, before the button is clicked.
		host.useItem();
		assertTrue(host.screen() instanceof GuiPortalBook);
		host.click(name);
	}

	@Test
	public void theAnimatedTeleportEndsOnTheTargetGate()
	{
		World world = host.player.field_70170_p;
		world.func_147449_b(40, 70, 40, PortalBlocks.PortalGate);
		giveXp(5);
		host.hold(amulet("Far", 40, 70, 40, 0));
		teleportTo("Far");

		// Timeline with animation on: tick 1 brings the preparing line, field_74320_O at 1 and
		// snowshovel particles; tick 65 brings the initiated line, a hidden player and an empty
		// hand.
		host.tick(1);
		assertTrue(chat().contains("PREPARING TELEPORT..."));
		assertEquals(1, host.client.field_71474_y.field_74320_O);
		assertTrue(host.clientPlayer.field_70170_p.particles.contains("snowshovel"));
		host.tick(64);
		assertTrue(chat().contains("TELEPORT [Far] INITIATED"));
		assertTrue(host.player.func_82150_aj());
		assertNull(host.player.func_70694_bm());
		host.tick(84);
		// After 149 ticks the player is still at x 0.5; the move comes on tick 150.
		assertEquals(0.5D, host.player.field_70165_t, 0.0D);
		host.tick(1);

		assertFalse(host.player.func_82150_aj());
		// The amulet taken from the hand during the sequence is handed back on arrival.
		assertSame(PortalItems.PortalAmulet, host.player.func_70694_bm().func_77973_b());
		assertEquals(40.5D, host.player.field_70165_t, 0.0D);
		assertEquals(70.5D, host.clientPlayer.field_70163_u, 0.0D);
		assertTrue(chat().contains("TELEPORT [Far] COMPLETED"));
		// The server and client copies must agree after the trip, both at 85 less 10.
		assertEquals(85 - 10, host.player.field_71067_cb);
		assertEquals(85 - 10, host.clientPlayer.field_71067_cb);
		assertEquals(host.player.field_71068_ca, host.clientPlayer.field_71068_ca);
		assertEquals(host.player.field_71106_cc, host.clientPlayer.field_71106_cc, 0.0F);
		// Fifty more ticks end the sequence: status is back to 0 and field_74320_O is back to 0.
		host.tick(50);
		assertEquals(0, ExtendedPlayer.get(host.player).getTeleportStatus());
		assertEquals(0, host.client.field_71474_y.field_74320_O);
	}

	@Test
	public void twoPlayersTeleportingAtOnceBothArrive()
	{
		host.player.field_70170_p.func_147449_b(40, 70, 40, PortalBlocks.PortalGate);
		giveXp(5);
		host.hold(amulet("Far", 40, 70, 40, 0));
		teleportTo("Far");
		// The second player starts ten ticks into the first one's sequence, so the two run side by
		// side.
		host.tick(10);
		// a second player, on the server alone, clicks the same portal ten ticks later
		EntityPlayerMP other = host.login("Other");
		other.field_71068_ca = 5;
		other.field_71067_cb = 85;
		other.field_71071_by.func_70299_a(0, amulet("Far", 40, 70, 40, 0));
		// The same stack also goes into slot 0 of the ExtendedPlayer inventory, and the packet
		// handler is then called directly with a server-side context instead of through a click.
		ExtendedPlayer.get(other).inventory.func_70299_a(0, other.field_71071_by.func_70301_a(0));
		new PacketTelePortal.Handler().onMessage(new PacketTelePortal("Far"), new MessageContext(other.field_71135_a, Side.SERVER));
		// 150 ticks from here cover the second player's full sequence; the first player, who
		// started 10 ticks earlier, is already done.
		host.tick(150);

		assertEquals(40.5D, host.player.field_70165_t, 0.0D);
		assertEquals(40.5D, other.field_70165_t, 0.0D);
		assertTrue(Host.chat(other).contains("TELEPORT [Far] COMPLETED"));
	}

	@Test
	public void whatFindsNoRoomLeftAtTheEndIsDropped()
	{
		host.player.field_70170_p.func_147449_b(40, 70, 40, PortalBlocks.PortalGate);
		giveXp(5);
		host.hold(amulet("Far", 40, 70, 40, 0));
		// A plain Item named angelRing in slot 3 must be dropped at the end, as must the diamond
		// put in hand after the click.
		ItemStack ring = new ItemStack(new Item().func_77655_b("angelRing"));
		host.player.field_71071_by.func_70299_a(3, ring);
		teleportTo("Far");
		// the amulet goes to the main inventory and a diamond takes its place in hand
		ItemStack diamond = new ItemStack(Items.field_151045_i);
		// After the click, the amulet moves to slot 20 and a diamond takes slot 0.
		host.player.field_71071_by.func_70299_a(20, host.player.func_70694_bm());
		host.player.field_71071_by.func_70299_a(0, diamond);
		// By tick 65, slot 3 and the hand are both empty, so the player no longer holds either
		// item.
		host.tick(65);
		assertNull(host.player.field_71071_by.func_70301_a(3));
		assertNull(host.player.func_70694_bm());
		// the player picks up enough to fill every slot while teleporting
		for (int slot = 0; slot < 36; slot++)
		{
			// Every slot except 20, which keeps the amulet, gets a full stack of 64, so the taken
			// items cannot come back.
			if (slot != 20) host.player.field_71071_by.func_70299_a(slot, new ItemStack(Blocks.field_150347_e, 64));
		}
		// 65 plus 85 reaches tick 150, the arrival.
		host.tick(85);

		assertTrue(chat().contains("TELEPORT [Far] COMPLETED"));
		List<ItemStack> dropped = new ArrayList<ItemStack>();
		for (Object entity : host.server.func_71218_a(0).field_72996_f)
		{
			if (entity instanceof EntityItem) dropped.add(((EntityItem) entity).func_92059_d());
		}
		assertTrue(dropped.contains(ring));
		assertTrue(dropped.contains(diamond));
	}

	@Test
	public void withNoGateThereTheEntryIsRemoved() throws Exception
	{
		// Animation off, so 51 ticks after the click finish the attempt; the setting is turned
		// back on at the end.
		BriroLorMod.animTeleport.set("false");
		giveXp(5);
		host.hold(amulet("Gone", 40, 70, 40, 0));
		teleportTo("Gone");
		host.tick(51);

		assertTrue(chat().contains("TELEPORT [Gone] UNCOMPLETE or Portal Gate not found."));
		// No gate was placed at (40, 70, 40), so the Gone entry must be removed from the held
		// amulet's tag.
		assertFalse(host.player.func_70694_bm().func_77978_p().func_74764_b("Gone"));
		BriroLorMod.animTeleport.set("true");
	}

	@Test
	public void aStickyGateNearTheTargetIsUsed()
	{
		BriroLorMod.animTeleport.set("false");
		// Only an active sticky gate at (42, 69, 38) is near the stored target (40, 70, 40);
		// landing on it gives x 42.5 and z 38.5.
		host.player.field_70170_p.func_147449_b(42, 69, 38, PortalBlocks.PortalGateStickyActive);
		host.hold(amulet("Moved", 40, 70, 40, 0));
		// giveXp is not called; field_75098_d is set instead, which the cost test shows makes a
		// trip free.
		host.player.field_71075_bZ.field_75098_d = true;
		teleportTo("Moved");
		host.tick(51);

		assertEquals(42.5D, host.player.field_70165_t, 0.0D);
		assertEquals(38.5D, host.player.field_70161_v, 0.0D);
		assertTrue(chat().contains("TELEPORT [Moved] COMPLETED"));
		BriroLorMod.animTeleport.set("true");
	}

	@Test
	public void notEnoughXpIsRefused()
	{
		giveXp(0);
		// A count of 0 with field_71106_cc at 0.5 is still too little. After 200 ticks the status
		// is 0 and the player never moved.
		host.player.field_71106_cc = 0.5F;
		host.hold(amulet("Far", 40, 70, 40, 0));
		teleportTo("Far");
		host.tick(200);

		assertTrue(chat().contains("Unable to teleport, not enough Xp."));
		assertEquals(0, ExtendedPlayer.get(host.player).getTeleportStatus());
		assertEquals(0.5D, host.player.field_70165_t, 0.0D);
	}

	@Test
	public void acrossDimensionsThePlayerMovesToTheOtherWorldKeepingXp()
	{
		BriroLorMod.animTeleport.set("false");
		// The server world for dimension -1, matching the fourth int of the amulet's target.
		World nether = host.server.func_71218_a(-1);
		nether.func_147449_b(10, 40, 10, PortalBlocks.PortalGate);
		giveXp(5);
		host.player.field_71106_cc = 0.25F;
		host.hold(amulet("Hell", 10, 40, 10, -1));
		teleportTo("Hell");
		host.tick(51);

		// The player must be in the new world object and its player list, must be gone from
		// dimension 0's list, and the client player must be in the client world kept for -1.
		assertSame(nether, host.player.field_70170_p);
		assertEquals(-1, host.player.field_71093_bK);
		assertTrue(nether.field_73010_i.contains(host.player));
		assertFalse(host.server.func_71218_a(0).field_73010_i.contains(host.player));
		assertSame(host.client.worlds.get(-1), host.clientPlayer.field_70170_p);
		assertTrue(chat().contains("TELEPORT [Hell] COMPLETED"));
		// This trip charges 85 less 20, against 10 for the same-dimension trip, starting with
		// field_71106_cc at 0.25.
		assertEquals(85 - 20, host.player.field_71067_cb);
		assertEquals(host.player.field_71067_cb, host.clientPlayer.field_71067_cb);
		assertEquals(host.player.field_71068_ca, host.clientPlayer.field_71068_ca);
		BriroLorMod.animTeleport.set("true");
	}
}
