/*
 * Registers the three portal tile entity classes with FML's GameRegistry, with mainRegistry as the
 * only public entry.
 */
package com.brirolor.tile_entity;

import cpw.mods.fml.common.registry.GameRegistry;

public class PortalTileEntities {

    public static void mainRegistry() {

        registerTileEntity();

    }

    private static void registerTileEntity() {
        // Each string id is saved with its tile, so tiles saved under an id would not load after
        // that id is renamed.
        GameRegistry.registerTileEntity(TileEntityPortalCube.class, "TilePortalCube");
        GameRegistry.registerTileEntity(TileEntityPortalChest.class, "TilePortalChest");
        GameRegistry.registerTileEntity(TileEntityPortalSticky.class, "TilePortalSticky");
    }

}
