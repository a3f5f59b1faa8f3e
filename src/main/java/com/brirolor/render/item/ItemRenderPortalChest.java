/*
 * Draws the Portal Chest item for every render type by passing a new, unplaced
 * TileEntityPortalChest at the origin to the tile entity renderer dispatcher. The item is
 * therefore drawn by whatever renderer is registered for that tile, and it keeps the render
 * helper's default transforms.
 */
package com.brirolor.render.item;

import com.brirolor.tile_entity.TileEntityPortalChest;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

/**
 * Renders the Portal Chest item through the chest's tile renderer.
 */
public class ItemRenderPortalChest implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		TileEntityRendererDispatcher.field_147556_a.func_147549_a(new TileEntityPortalChest(), 0.0D, 0.0D, 0.0D, 0.0F);
	}
}
