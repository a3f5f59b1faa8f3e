/*
 * Crafts through the host from grids written as nine characters. It checks that each mod recipe
 * gives its item and that near-miss grids give null. It also calls the amulet and sticky-gate
 * recipe objects directly, to check that a match still crafts after another grid was checked.
 */
package com.brirolor.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import org.junit.Test;

/**
 * Every recipe crafts its output from its grid, and a wrong grid crafts nothing.
 */
public class CraftingTest extends GameTest
{
	/** Crafts from three rows of a grid, each character looked up among the keys (space for empty). */
	private ItemStack craft(String rows, Object... keys)
	{
		// The grid is filled row by row: index i is row i / 3, column i % 3. A character with no
		// key, such as a space, leaves the cell null.
		ItemStack[] grid = new ItemStack[9];
		for (int i = 0; i < 9; i++)
		{
			// Keys alternate between Character and value. A later pair with the same character
			// overwrites an earlier one, and a string shorter than nine characters throws.
			for (int k = 0; k < keys.length; k += 2)
			{
				// A value that is not a Character at an even index fails the cast and throws.
				if (rows.charAt(i) == (Character) keys[k])
				{
					Object key = keys[k + 1];
					// An ItemStack is put in as given, the same object in every cell that uses it.
					// An Item or Block is wrapped in a new single stack, and any other value fails
					// the Block cast.
					grid[i] = key instanceof ItemStack ? (ItemStack) key : key instanceof Item ? new ItemStack((Item) key) : new ItemStack((Block) key);
				}
			}
		}
		return host.craft(grid);
	}

	private static Item item(ItemStack stack)
	{
		// Turns a failed craft into null, so assertSame fails instead of throwing.
		return stack == null ? null : stack.func_77973_b();
	}

	@Test
	public void everyRecipeCraftsItsOutput()
	{
		Object[] amulet = {'d', Items.field_151045_i, 'e', Items.field_151166_bC, 'g', Items.field_151043_k, 'p', Items.field_151079_bi};
		// Corners made of d, of e, or of a mix of the two must all give the amulet.
		assertSame(PortalItems.PortalAmulet, item(craft("dgdgpgdgd", amulet)));
		assertSame(PortalItems.PortalAmulet, item(craft("egegpgege", amulet)));
		assertSame(PortalItems.PortalAmulet, item(craft("dgegpgegd", amulet)));
		assertSame(PortalItems.PortalAmulet, item(craft("egdgpgdge", amulet)));

		ItemStack electro = craft("ririeirir", 'r', Items.field_151137_ax, 'i', Items.field_151042_j, 'e', Items.field_151061_bv);
		assertSame(PortalItems.ElectroAmulet, item(electro));
		// A freshly crafted electro amulet holds 0 energy, and its func_77960_j reads 100.
		assertEquals(0, BriroLorMod.itemElectroAmulet.getEnergyStored(electro));
		assertEquals(100, electro.func_77960_j());

		Object[] plate = {'t', Blocks.field_150415_aT, 'e', Items.field_151079_bi, 'h', Blocks.field_150443_bT, 's', Items.field_151123_aH, 'p', PortalBlocks.PortalPlate};
		// p puts PortalPlate itself in as an ingredient, which the sticky-gate grids use.
		assertSame(Item.func_150898_a(PortalBlocks.PortalPlate), item(craft(" t  e  h ", plate)));
		assertSame(Item.func_150898_a(PortalBlocks.PortalGateSticky), item(craft(" t  e shs", plate)));
		// The s p s row works in any of the three rows.
		assertSame(Item.func_150898_a(PortalBlocks.PortalGateSticky), item(craft("sps      ", plate)));
		assertSame(Item.func_150898_a(PortalBlocks.PortalGateSticky), item(craft("   sps   ", plate)));
		assertSame(Item.func_150898_a(PortalBlocks.PortalGateSticky), item(craft("      sps", plate)));

		Object[] drill = {'d', Items.field_151045_i, 'i', Items.field_151042_j, 'e', Items.field_151079_bi, 'r', Blocks.field_150451_bX,
				'p', Items.field_151033_d, 'g', Blocks.field_150359_w, 'u', new ItemStack(PortalItems.PortalDrill, 1, 100)};
		ItemStack newDrill = craft("d   iepgr", drill);
		assertSame(PortalItems.PortalDrill, item(newDrill));
		// A freshly crafted drill holds no energy.
		assertEquals(0, BriroLorMod.itemPortalDrill.getEnergyStored(newDrill));
		// u is a drill stack built with 100 as its third argument; the same grid with 40 must fail
		// in aWrongGridCraftsNothing.
		assertSame(PortalItems.PortalDrill, item(craft("i   u   r", drill)));

		assertSame(Item.func_150898_a(PortalBlocks.PortalCube), item(craft("iriryriri", 'i', Items.field_151042_j, 'r', Items.field_151137_ax, 'y', Items.field_151121_aF)));
		// The space leaves the middle cell empty, and every p stack is built with 2 as its third
		// argument.
		assertSame(Item.func_150898_a(PortalBlocks.PortalChest),
				item(craft("pgpp pppp", 'g', PortalBlocks.PortalPlate, 'p', new ItemStack(Blocks.field_150344_f, 1, 2))));
	}

	@Test
	public void aMatchStillCraftsAfterTheOtherSideCheckedAnotherGrid()
	{
		// the client and the integrated server check their own grids against the same recipes
		InventoryCrafting amulet = new InventoryCrafting(3, 3), sticky = new InventoryCrafting(3, 3), other = new InventoryCrafting(3, 3);
		// Builds the amulet grid by index: 4 is the centre, the other even indices are the corners
		// and the odd indices are the edges, the same as dgdgpgdgd.
		for (int i = 0; i < 9; i++) amulet.func_70299_a(i, new ItemStack(i == 4 ? Items.field_151079_bi : i % 2 == 0 ? Items.field_151045_i : Items.field_151043_k));
		// Top row s p s, the one-row form of the sticky recipe.
		sticky.func_70299_a(0, new ItemStack(Items.field_151123_aH));
		sticky.func_70299_a(1, new ItemStack(PortalBlocks.PortalPlate));
		sticky.func_70299_a(2, new ItemStack(Items.field_151123_aH));
		other.func_70299_a(0, new ItemStack(Items.field_151121_aF));
		World world = host.player.field_70170_p;
		int checked = 0;
		for (Object each : CraftingManager.func_77594_a().func_77592_b())
		{
			IRecipe recipe = (IRecipe) each;
			// Only the RecipeAmulet and RecipeStickyPortal recipes are checked; all other recipes
			// are skipped.
			if (!(recipe instanceof RecipeAmulet || recipe instanceof RecipeStickyPortal)) continue;
			InventoryCrafting grid = recipe instanceof RecipeAmulet ? amulet : sticky;
			// Checking the right grid, then other, then crafting from the right grid must still
			// give the recipe's item: the false result on other must not undo the earlier match.
			assertTrue(recipe.func_77569_a(grid, world));
			assertFalse(recipe.func_77569_a(other, world));
			assertSame(recipe instanceof RecipeAmulet ? PortalItems.PortalAmulet : Item.func_150898_a(PortalBlocks.PortalGateSticky), item(recipe.func_77572_b(grid)));
			checked++;
		}
		// Exactly one recipe of each of the two classes must be in the list.
		assertEquals(2, checked);
	}

	@Test
	public void aWrongGridCraftsNothing()
	{
		Object[] keys = {'d', Items.field_151045_i, 'g', Items.field_151043_k, 'p', Items.field_151079_bi, 'x', Items.field_151121_aF};
		// An x in a corner breaks the amulet grid, an s p row without the second s breaks the
		// sticky grid, and a drill built with 40 breaks the upgrade grid.
		assertNull(craft("dgxgpgxgx", keys));
		assertNull(craft("xgdgpgdgd", keys));
		assertNull(craft("sp       ", 's', Items.field_151123_aH, 'p', PortalBlocks.PortalPlate));
		assertNull(craft("i   u   r", 'i', Items.field_151042_j, 'r', Blocks.field_150451_bX, 'u', new ItemStack(PortalItems.PortalDrill, 1, 40)));
	}
}
