/*
 * Client-side proxy: it keeps the shared event registration from CommonProxy, then binds the
 * portal chest's tile entity and item renderers. It also starts the version checker on a separate
 * thread so the check runs apart from registration.
 */
package com.brirolor.proxy;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.main.BriroLorMod;
import com.brirolor.render.item.ItemRenderPortalChest;
import com.brirolor.render.tile_entity.PortalChestRenderer;
import com.brirolor.tile_entity.TileEntityPortalChest;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerEvents()
	{
		// Runs the common handler registration first, so the client rendering setup is added on
		// top of the same handlers the server registers.
		super.registerEvents();

		// Register Tile Entity Special Renderer
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPortalChest.class, new PortalChestRenderer());
	    
		// Register the item (icon) render
	    MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(PortalBlocks.PortalChest), new ItemRenderPortalChest());
	    
	    //init the version checker
		BriroLorMod.versionChecker = new com.brirolor.main.VersionChecker();
		Thread versionCheckThread = new Thread(BriroLorMod.versionChecker, "Version Check");
		versionCheckThread.start();
	}

	@Override
	public void registerRenders()
	{

	}

}
