/*
 * Creates the mod's blocks and registers them with GameRegistry. mainRegistry runs creation first
 * because registration reads these static fields, which stay null until initializeBlock sets them.
 * Each field holds the one instance that every placed copy of that block shares.
 */
package com.brirolor.blocks;

import com.brirolor.items.PortalItems;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class PortalBlocks{
	public static Block PortalGate;
	public static Block PortalPlate;
	public static Block PortalChest;
	public static Block PortalCube;
	public static Block PortalGateSticky;
	public static Block PortalGateStickyActive;

	public static Block PortalSpot;
	public static Block PortalSpot1;
	public static Block PortalSpot2;
	public static Block PortalSpot3;

	public static void mainRegistry() {
		initializeBlock();
		registerBlock();
	}

	/**
	 * Each block gets its name through func_149663_c. PortalItems.brirolorTab is read here, so
	 * the tab must already exist when this runs.
	 */
	public static void initializeBlock() {
		PortalGate = new PortalGate(Material.field_151573_f).func_149663_c("PortalGate")
		.func_149647_a(PortalItems.brirolorTab);

		PortalPlate = new PortalPlate(Material.field_151573_f).func_149663_c("PortalPlate")
		.func_149647_a(PortalItems.brirolorTab);

		PortalCube = new PortalCube(false).func_149663_c("PortalCube")
		.func_149647_a(PortalItems.brirolorTab);

		PortalChest = new PortalChest(0).func_149663_c("PortalChest")
		.func_149647_a(PortalItems.brirolorTab);

		PortalGateSticky = new PortalGateSticky(false).func_149663_c("PortalGateSticky")
		.func_149647_a(PortalItems.brirolorTab);

		// The active sticky gate and the four spot blocks get no creative tab, so they are not
		// listed there.
		PortalGateStickyActive = new PortalGateSticky(true).func_149663_c("PortalGateStickyActive");

		// The PortalSpot blocks differ only by the 0 to 3 constructor argument.
		PortalSpot = new PortalSpot(0).func_149663_c("PortalSpot");

		PortalSpot1 = new PortalSpot(1).func_149663_c("PortalSpot1");
		PortalSpot2 = new PortalSpot(2).func_149663_c("PortalSpot2");
		PortalSpot3 = new PortalSpot(3).func_149663_c("PortalSpot3");
	}

	/**
	 * Each block is registered under the name returned by func_149739_a, which comes from the name
	 * set in initializeBlock, so those names must stay distinct.
	 */
	public static void registerBlock() {
		GameRegistry.registerBlock(PortalGate, PortalGate.func_149739_a());
		GameRegistry.registerBlock(PortalPlate, PortalPlate.func_149739_a());
		GameRegistry.registerBlock(PortalChest, PortalChest.func_149739_a());
		GameRegistry.registerBlock(PortalCube, PortalCube.func_149739_a());

		GameRegistry.registerBlock(PortalGateSticky, PortalGateSticky.func_149739_a());
		GameRegistry.registerBlock(PortalGateStickyActive, PortalGateStickyActive.func_149739_a());

		GameRegistry.registerBlock(PortalSpot, PortalSpot.func_149739_a());
		GameRegistry.registerBlock(PortalSpot1, PortalSpot1.func_149739_a());
		GameRegistry.registerBlock(PortalSpot2, PortalSpot2.func_149739_a());
		GameRegistry.registerBlock(PortalSpot3, PortalSpot3.func_149739_a());		
	}
}
