/*
 * Holds 36 item stacks in a fixed array, exposes them through the IInventory slot methods, and
 * saves and loads them as one NBT list under a single tag. Each saved entry records its slot index
 * as a byte, so empty slots are simply absent from the list. readFromNBT clears every slot before
 * restoring only those entries whose index lies in 0-35.
 */
package com.brirolor.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The player's portal inventory kept in ExtendedPlayer: slots 0-8 hold the teleport stash, 9-35
 * the blocks the Portal Drill sends to the Portal Chest.
 */
public class PortalInventory implements IInventory
{
	private static final String TAG_NAME = "PortalInventory";

	private static final int INV_SIZE = 36;

	private final ItemStack[] inventory = new ItemStack[INV_SIZE];

	@Override
	public int func_70302_i_()
	{
		return INV_SIZE;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inventory[slot];
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inventory[slot] = stack;
	}

	// Fills this inventory with copies of the other one's stacks.
	public void copy(PortalInventory inv)
	{
		for (int i = 0; i < INV_SIZE; ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			inventory[i] = (stack == null ? null : stack.func_77946_l());
		}
	}

	public void writeToNBT(NBTTagCompound compound)
	{
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < INV_SIZE; ++i)
		{
			if (inventory[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.func_74774_a("Slot", (byte) i);
				inventory[i].func_77955_b(item);
				items.func_74742_a(item);
			}
		}
		compound.func_74782_a(TAG_NAME, items);
	}

	public void readFromNBT(NBTTagCompound compound)
	{
		NBTTagList items = compound.func_150295_c(TAG_NAME, 10);
		for (int i = 0; i < INV_SIZE; ++i)
		{
			// Clearing first means a slot missing from the saved list ends up empty rather than
			// keeping the stack it held before the load.
			inventory[i] = null;
		}
		for (int i = 0; i < items.func_74745_c(); ++i)
		{
			NBTTagCompound item = items.func_150305_b(i);
			int slot = item.func_74771_c("Slot");
			// A saved slot byte outside 0-35 is skipped rather than indexing past the end of the
			// array.
			if (slot >= 0 && slot < INV_SIZE)
			{
				inventory[slot] = ItemStack.func_77949_a(item);
			}
		}
	}
}
