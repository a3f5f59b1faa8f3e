// Stand-in for Minecraft's TileEntityRendererDispatcher: finds the renderer bound to a tile
// entity's class and runs it.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher
{
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();
    public TextureManager field_147553_e;

    public TileEntitySpecialRenderer func_147547_b(TileEntity tile)
    {
        // Only the exact class is looked up; Minecraft falls back to superclasses, so a subclass
        // without its own entry gets null here.
        return tile == null ? null : field_147559_m.get(tile.getClass());
    }

    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks)
    {
        TileEntitySpecialRenderer renderer = func_147547_b(tile);
        if (renderer != null)
        {
            field_147553_e = Minecraft.func_71410_x().field_71446_o;
            renderer.func_147500_a(tile, x, y, z, partialTicks);
        }
    }
}
