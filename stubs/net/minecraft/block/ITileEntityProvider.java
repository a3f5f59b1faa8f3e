// Stand-in for Minecraft's ITileEntityProvider: a block whose placement creates its tile entity.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
    TileEntity func_149915_a(World world, int metadata);
}
