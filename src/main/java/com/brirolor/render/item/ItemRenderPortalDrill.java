/*
 * Binds the drill texture and draws both parts of one ModelPortalDrill, the solid part first and
 * then the transparent part, for every item render type. Because the render helper is declined, no
 * default transforms are applied before drawing.
 */
package com.brirolor.render.item;

import com.brirolor.main.Properties;
import com.brirolor.model.ModelPortalDrill;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

/**
 * Renders the Portal Drill item with its model and texture.
 */
public class ItemRenderPortalDrill implements IItemRenderer {

	private static final ResourceLocation texture = new ResourceLocation(Properties.modid, "textures/model/portal_drill.png");

	private final ModelPortalDrill model = new ModelPortalDrill();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		// The holder, when the game passes one, turns the drill while it is drilling.
		Entity holder = data.length > 1 && data[1] instanceof Entity ? (Entity) data[1] : null;
		// Both parts get the same holder and the same 0.0625 (1/16) scale, so the transparent part
		// stays aligned with the solid one.
		model.func_78088_a(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		model.renderTransparentPart50(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
	}
}
