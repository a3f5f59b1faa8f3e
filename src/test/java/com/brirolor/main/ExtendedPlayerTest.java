/*
 * Checks the extended player data: its Portal inventory and skill points are written to a tag and
 * read back. The inventory also carries over to the new player on respawn and is sent to its
 * client. saveNBTData and loadNBTData are used across the two players, so the server player's data
 * lands on the client player's object.
 */
package com.brirolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.brirolor.GameTest;
import com.brirolor.items.PortalItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/**
 * The player's extended data saves, loads, reaches the client on joining and carries over
 * to the respawned player.
 */
public class ExtendedPlayerTest extends GameTest
{
	@Test
	public void theRespawnedPlayerKeepsThePortalInventoryAndItsClientGetsIt()
	{
		EntityPlayerMP old = host.player;
		// Slot 9 gets 12 blocks so the count can be traced through the respawn.
		ExtendedPlayer.get(old).inventory.func_70299_a(9, new ItemStack(Blocks.field_150347_e, 12));

		EntityPlayerMP reborn = host.respawn();

		assertNotSame(old, reborn);
		assertEquals(12, ExtendedPlayer.get(reborn).inventory.func_70301_a(9).field_77994_a);
		// The respawned player holds its own stack, not the old player's object.
		assertNotSame(ExtendedPlayer.get(old).inventory.func_70301_a(9), ExtendedPlayer.get(reborn).inventory.func_70301_a(9));
		// joining sent the server's copy to the client
		assertEquals(12, ExtendedPlayer.get(host.clientPlayer).inventory.func_70301_a(9).field_77994_a);
	}

	@Test
	public void thePortalInventoryRoundTripsThroughNbt()
	{
		ExtendedPlayer saved = ExtendedPlayer.get(host.player);
		ItemStack amulet = new ItemStack(PortalItems.PortalAmulet);
		amulet.func_77982_d(new NBTTagCompound());
		amulet.func_77978_p().func_74783_a("Home", new int[] {1, 64, -2, 0});
		saved.inventory.func_70299_a(0, amulet);
		// A full 64 stack in slot 35 shows that the last slot and a full count both survive.
		saved.inventory.func_70299_a(35, new ItemStack(Blocks.field_150347_e, 64, 0));
		saved.setSkillPoints(6000);
		NBTTagCompound tag = new NBTTagCompound();
		saved.saveNBTData(tag);

		ExtendedPlayer loaded = ExtendedPlayer.get(host.clientPlayer);
		// The save holds nothing in slot 4, so loading has to clear this stack; that shows the
		// load replaces the whole inventory.
		loaded.inventory.func_70299_a(4, new ItemStack(Blocks.field_150348_b));
		loaded.loadNBTData(tag);

		assertSame(PortalItems.PortalAmulet, loaded.inventory.func_70301_a(0).func_77973_b());
		// The amulet's tag comes back with its array, including the negative z.
		assertEquals(-2, loaded.inventory.func_70301_a(0).func_77978_p().func_74759_k("Home")[2]);
		assertEquals(64, loaded.inventory.func_70301_a(35).field_77994_a);
		assertNull(loaded.inventory.func_70301_a(4));
		assertEquals(6000, loaded.getSkillPoints());

		// a save made before the mod was installed has no properties of its own
		loaded.loadNBTData(new NBTTagCompound());
		// Loading an empty tag resets the points to 0 and empties the inventory.
		assertEquals(0, loaded.getSkillPoints());
		assertNull(loaded.inventory.func_70301_a(0));
	}
}
