/*
 * Calls the renderers the proxy bound and collects the textures the host's texture manager records
 * as bound. It expects each texture to exist under the mod's assets. A second test ticks the game
 * and expects the version check to put nothing in chat.
 */
package com.brirolor.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.GameTest;
import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.model.ModelPortalDrill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.lang.reflect.Field;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

/**
 * What the client does on load: the renderers the proxy binds draw through the host with
 * the mod's own textures; and with no update site, the version check stays silent.
 */
public class ClientLoadTest extends GameTest
{
	@Test
	public void theBoundRenderersDrawWithTheModsTextures() throws Exception
	{
		ItemStack drill = new ItemStack(PortalItems.PortalDrill);
		ItemStack chest = new ItemStack(PortalBlocks.PortalChest);
		// The flag is set on the client player, the same player handed to renderItem on the next
		// line.
		ExtendedPlayer.get(host.clientPlayer).setIsDrilling(true);
		IItemRenderer drillRenderer = MinecraftForgeClient.getItemRenderer(drill, IItemRenderer.ItemRenderType.EQUIPPED);
		drillRenderer.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, drill, null, host.clientPlayer);
		// The renderer's private model field is read by reflection, so that each of its parts can
		// be checked as drawn exactly once by that single call.
		Field model = drillRenderer.getClass().getDeclaredField("model");
		model.setAccessible(true);
		for (ModelRenderer part : ((ModelPortalDrill) model.get(drillRenderer)).field_78092_r) assertEquals(1, part.rendered);
		MinecraftForgeClient.getItemRenderer(chest, IItemRenderer.ItemRenderType.INVENTORY).renderItem(IItemRenderer.ItemRenderType.INVENTORY, chest);

		// The chest is used on side 1 of the block at (4, 63, 4), so its tile entity is looked up
		// one block higher, at (4, 64, 4), in the client world.
		host.player.field_70170_p.func_147449_b(4, 63, 4, Blocks.field_150348_b);
		host.hold(chest);
		host.useItemOn(4, 63, 4, 1);
		TileEntityRendererDispatcher.field_147556_a.func_147549_a(host.client.field_71441_e.func_147438_o(4, 64, 4), 4, 64, 4, 0.0F);

		// The expected order is the drill, then the chest in the inventory, then the placed chest;
		// a renderer binding more or fewer textures changes the list.
		List<String> bound = new ArrayList<String>();
		for (ResourceLocation texture : host.client.field_71446_o.bound)
		{
			bound.add(texture.toString());
			// Each bound texture must resolve on the classpath under /assets/brirolor/, or the
			// message names it.
			assertNotNull(texture + " is in the mod's assets", getClass().getResource("/assets/brirolor/" + texture.func_110623_a()));
		}
		assertEquals(Arrays.asList("brirolor:textures/model/portal_drill.png", "brirolor:textures/model/portal_chest.png",
				"brirolor:textures/model/portal_chest.png"), bound);
	}

	@Test
	public void anUnreachableUpdateSiteGivesNoWarning()
	{
		// Two ticks, as in the version test; with no version file given, chat must stay empty.
		host.tick(2);
		assertTrue(chat().isEmpty());
	}
}
