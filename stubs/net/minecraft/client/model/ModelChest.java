// Stand-in for Minecraft's ModelChest: the chest's lid, body and knob.
package net.minecraft.client.model;

public class ModelChest extends ModelBase
{
    public ModelRenderer field_78234_a = new ModelRenderer(this, 0, 0).func_78789_a(0.0F, -5.0F, -14.0F, 14, 5, 14);
    public ModelRenderer field_78233_c = new ModelRenderer(this, 0, 0).func_78789_a(-1.0F, -2.0F, -15.0F, 2, 4, 1);
    public ModelRenderer field_78232_b = new ModelRenderer(this, 0, 19).func_78789_a(0.0F, 0.0F, 0.0F, 14, 10, 14);

    /**
     * Minecraft first copies field_78234_a's X rotation onto field_78233_c before rendering; this
     * stub does not.
     */
    public void func_78231_a()
    {
        field_78234_a.func_78785_a(0.0625F);
        field_78233_c.func_78785_a(0.0625F);
        field_78232_b.func_78785_a(0.0625F);
    }
}
