/*
 * A chest whose inventory is the clicking player's own portal inventory (ExtendedPlayer), where
 * the Portal Drill sends the blocks it teleports.
 */
package com.brirolor.blocks;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.tile_entity.TileEntityPortalChest;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PortalChest extends BlockContainer {

	// The chest type, as the game's chests take one.
	public final int chestType;

	protected PortalChest(int type) {
		super(Material.field_151575_d);
		this.chestType = type;
		this.func_149711_c(2.5F);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityPortalChest();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			player.func_71007_a(ExtendedPlayer.get(player).inventory);
		}
		return true;
	}
}
