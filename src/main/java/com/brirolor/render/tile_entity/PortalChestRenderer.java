/*
 * Draws each placed Portal Chest by binding the mod's chest texture and rendering one ModelChest
 * that the renderer keeps for its whole life.
 */
package com.brirolor.render.tile_entity;

import com.brirolor.main.Properties;

import net.minecraft.client.model.ModelChest;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Renders a placed Portal Chest with the chest model and its texture.
 */
public class PortalChestRenderer extends TileEntitySpecialRenderer {

	private static final ResourceLocation texture = new ResourceLocation(Properties.modid, "textures/model/portal_chest.png");

	private final ModelChest model = new ModelChest();

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		// The texture is bound before the model renders, so the model's faces are drawn with it.
		this.func_147499_a(texture);
		model.func_78231_a();
	}
}
