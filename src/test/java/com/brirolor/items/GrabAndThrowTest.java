/*
 * Checks the Portal Drill's grab and throw on both the server player and its client copy. A shared
 * setup puts a charged drill in hand and a creature four blocks ahead. Each test reads the grab
 * state from the drill's "GrabbedEntityID" tag, where 0 means nothing is held. Entities are
 * matched across the two sides by their shared id, so the creature has to be spawned in the server
 * world before onClient can find its client copy.
 */
package com.brirolor.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/**
 * Right-click a creature with the Portal Drill to grab it, left-click to throw it.
 */
public class GrabAndThrowTest extends GameTest
{
	/** A creature of the game, built on each side as the game builds it. */
	public static class Creature extends EntityLivingBase
	{
		public Creature(World world)
		{
			super(world);
		}
	}

	private Creature creature;

	@Before
	public void creatureAndDrill()
	{
		// The drill gets a fresh tag holding 50000 Energy, so the grab runs on a charged drill.
		ItemStack drill = new ItemStack(PortalItems.PortalDrill);
		drill.func_77982_d(new NBTTagCompound());
		drill.field_77990_d.func_74768_a("Energy", 50000);
		host.hold(drill);
		host.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		// The creature is built in the server world and spawned there; onClient later reaches its
		// client copy by id.
		creature = new Creature(host.player.field_70170_p);
		creature.func_70012_b(0.5D, 64.0D, 4.5D, 0.0F, 0.0F);
		host.player.field_70170_p.func_72838_d(creature);
	}

	private Entity onClient()
	{
		// Looks up the creature's server id in the client world to get the copy the client sees.
		return host.clientPlayer.field_70170_p.func_73045_a(creature.func_145782_y());
	}

	private int grabbed(EntityPlayer player)
	{
		return player.func_70694_bm().field_77990_d.func_74762_e("GrabbedEntityID");
	}

	/**
	 * The held spot is the player's x of 0.5 and z 2.0. That is 1.5 blocks ahead of the player at
	 * z 0.5, pulled in from the creature's start at z 4.5. The y is 64 raised by a height read
	 * from the player. Each check has a tolerance of 1e-6.
	 */
	private void assertHeldInFront(Entity entity)
	{
		assertEquals(0.5D, entity.field_70165_t, 1.0E-6D);
		assertEquals(64.0D + host.player.func_70047_e(), entity.field_70163_u, 1.0E-6D);
		assertEquals(2.0D, entity.field_70161_v, 1.0E-6D);
	}

	@Test
	public void aGrabbedCreatureIsHeldInFrontAndThrown()
	{
		host.useItemOnEntity(creature);
		assertEquals(creature.func_145782_y(), grabbed(host.player));
		assertEquals(creature.func_145782_y(), grabbed(host.clientPlayer));
		// One tick has to pass before the position checks, because the grab itself only sets the
		// tag.
		host.tick();
		assertHeldInFront(creature);
		assertHeldInFront(onClient());
		assertTrue(host.player.field_70170_p.sounds.contains("brirolor:grab"));

		// The hit is aimed at the client copy, as a player's click would be; both sides must then
		// clear the id and launch the creature.
		host.hitEntity(onClient());
		assertEquals(0, grabbed(host.player));
		assertEquals(0, grabbed(host.clientPlayer));
		assertTrue(onClient().field_70179_y > 0.0D);
		assertTrue(creature.field_70179_y > 0.0D);
		assertTrue(host.player.field_70170_p.sounds.contains("brirolor:launch"));
	}

	@Test
	public void aCreatureGoneSinceItWasGrabbedIsLetGoWithoutAThrow()
	{
		host.useItemOnEntity(creature);
		Creature other = new Creature(host.player.field_70170_p);
		other.func_70012_b(1.5D, 64.0D, 2.5D, 0.0F, 0.0F);
		host.player.field_70170_p.func_72838_d(other);
		// Removing the creature from both worlds after the grab leaves the drill holding an id
		// that no longer matches anything. Hitting the other creature then only has to clear the
		// id on both sides.
		host.clientPlayer.field_70170_p.func_72973_f(onClient());
		host.player.field_70170_p.func_72973_f(creature);

		host.hitEntity(other);
		assertEquals(0, grabbed(host.player));
		assertEquals(0, grabbed(host.clientPlayer));
	}

	@Test
	public void leavingTheHandLetsTheCreatureGo()
	{
		host.useItemOnEntity(creature);
		host.tick();
		// Switching to slot 1 on both sides takes the drill out of hand. The move to x 5.5 then
		// shows the creature is no longer carried, because it stays at x 0.5.
		host.player.field_71071_by.field_70461_c = 1;
		host.clientPlayer.field_71071_by.field_70461_c = 1;
		host.moveTo(5.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		host.tick();
		assertTrue(host.player.field_70170_p.sounds.contains("brirolor:ungrab"));
		assertEquals(0.5D, creature.field_70165_t, 1.0E-6D);
		assertEquals(0.5D, onClient().field_70165_t, 1.0E-6D);

		// the drill itself lets go, so taking it in hand again does not pull the creature back
		assertEquals(0, host.player.field_71071_by.func_70301_a(0).field_77990_d.func_74762_e("GrabbedEntityID"));
		assertEquals(0, host.clientPlayer.field_71071_by.func_70301_a(0).field_77990_d.func_74762_e("GrabbedEntityID"));
		// Back to slot 0 and one more tick: with the tag already cleared, the creature stays where
		// it was.
		host.player.field_71071_by.field_70461_c = 0;
		host.clientPlayer.field_71071_by.field_70461_c = 0;
		host.tick();
		assertEquals(0.5D, creature.field_70165_t, 1.0E-6D);
		assertEquals(0.5D, onClient().field_70165_t, 1.0E-6D);
	}
}
