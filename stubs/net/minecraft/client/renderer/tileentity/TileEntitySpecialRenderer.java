// Stand-in for Minecraft's TileEntitySpecialRenderer: renders one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
    protected TileEntityRendererDispatcher field_147501_a;

    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    protected void func_147499_a(ResourceLocation texture)
    {
        // Minecraft skips binding when the dispatcher has no texture manager; this stub throws
        // there instead.
        field_147501_a.field_147553_e.func_110577_a(texture);
    }

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { field_147501_a = dispatcher; }
}
