package com.brirolor.tile_entity;

import net.minecraft.tileentity.TileEntity;

/**
 * The tile of a placed Portal Chest; its contents live in each player's ExtendedPlayer inventory.
 */
public class TileEntityPortalChest extends TileEntity {
}
