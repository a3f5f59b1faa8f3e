/*
 * Registers the mod's crafting recipes in one pass: two custom recipe classes go straight into the
 * crafting manager's list and are registered with RecipeSorter, then shaped 3x3 recipes are added
 * for the amulets, plates, sticky gates, drill, cube and chest. mainRegistry only forwards to
 * addCraftingRecipes. The stacks read fields of PortalItems and PortalBlocks when the call runs,
 * so those fields must be set first.
 */
package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.recipes.RecipeAmulet;
import com.brirolor.recipes.RecipeStickyPortal;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.RecipeSorter;

public class CraftingRecipes
{
	public static void mainRegistry()
	{
		addCraftingRecipes();
	}
	
	public static void addCraftingRecipes()
	{
		// Portal Amulet
		CraftingManager.func_77594_a().func_77592_b().add(new RecipeAmulet());
		// Forge's RecipeSorter needs each custom recipe class registered under a unique name; this
		// one is sorted with the shapeless recipes, after the vanilla ones.
		RecipeSorter.register("brirolor:PortalAmulet", RecipeAmulet.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
		
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalAmulet, 1),
				"dgd",
				"geg",
				"dgd",
				'd', new ItemStack(Items.field_151045_i),
				'g', new ItemStack(Items.field_151043_k),
				'e', new ItemStack(Items.field_151079_bi));
		
		// This has the same shape and center as the previous recipe but a different corner item,
		// so the amulet can be made either way.
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalAmulet, 1),
				"dgd",
				"geg",
				"dgd",
				'd', new ItemStack(Items.field_151166_bC),
				'g', new ItemStack(Items.field_151043_k),
				'e', new ItemStack(Items.field_151079_bi));
		
		// Electro Amulet
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.ElectroAmulet, 1),
				"rir",
				"iei",
				"rir",
				'r', new ItemStack(Items.field_151137_ax),
				'i', new ItemStack(Items.field_151042_j),
				'e', new ItemStack(Items.field_151061_bv));
		
		// Sticky Portal
		CraftingManager.func_77594_a().func_77592_b().add(new RecipeStickyPortal());
		RecipeSorter.register("brirolor:PortalGateSticky", RecipeStickyPortal.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shapeless");
		
		// Patterns keep their blank columns, so this needs the middle column of a 3x3 grid and
		// cannot be made in a 2x2 one.
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalPlate, 1),
				" t ",
				" e ",
				" h ",
				't', new ItemStack(Blocks.field_150415_aT),
				'e', new ItemStack(Items.field_151079_bi),
				'h', new ItemStack(Blocks.field_150443_bT));
		
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalGateSticky, 1),
				" t ",
				" e ",
				"shs",
				't', new ItemStack(Blocks.field_150415_aT),
				'e', new ItemStack(Items.field_151079_bi),
				's', new ItemStack(Items.field_151123_aH),
				'h', new ItemStack(Blocks.field_150443_bT));
		
		// This upgrades an existing plate; the blank top and bottom rows mean only the middle row
		// of a 3x3 grid matches.
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalGateSticky, 1),
				"   ",
				"sps",
				"   ",
				'p', new ItemStack(PortalBlocks.PortalPlate),
				's', new ItemStack(Items.field_151123_aH));
		
		// Portal Drill
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalDrill, 1, PortalItems.PortalDrill.func_77612_l()),
				"d  ",
				" ie",
				"pgr",
				'd', new ItemStack(Items.field_151045_i),
				'i', new ItemStack(Items.field_151042_j),
				'e', new ItemStack(Items.field_151079_bi),
				'r', new ItemStack(Blocks.field_150451_bX),
				'p', new ItemStack(Items.field_151033_d),
				'g', new ItemStack(Blocks.field_150359_w));
		
		// The input drill stack has the same damage value as the output, so only a drill at
		// exactly that damage matches here; the chest's planks instead use the wildcard to accept
		// any damage.
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalDrill, 1, PortalItems.PortalDrill.func_77612_l()),
				"i  ",
				" p ",
				"  r",
				'i', new ItemStack(Items.field_151042_j),
				'r', new ItemStack(Blocks.field_150451_bX),
				'p', new ItemStack(PortalItems.PortalDrill, 1, PortalItems.PortalDrill.func_77612_l()));
		
		// Portal Cube
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalCube, 1),
				"iri",
				"rpr",
				"iri",
				'r', new ItemStack(Items.field_151137_ax),
				'i', new ItemStack(Items.field_151042_j),
				'p', new ItemStack(Items.field_151121_aF));
		
		// Portal Chest
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalChest, 1),
				"pgp",
				"p p",
				"ppp",
				'g', new ItemStack(PortalBlocks.PortalPlate),
				'p', new ItemStack(Blocks.field_150344_f,1,OreDictionary.WILDCARD_VALUE));
	}	
}
