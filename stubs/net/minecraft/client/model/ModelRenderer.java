// Stand-in for Minecraft's ModelRenderer: a part of a model with its boxes and rotation. Rendering
// draws nothing; it counts how often the part was rendered.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public final List<float[]> boxes = new ArrayList<float[]>();
    public int rendered = 0;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
    {
        model.field_78092_r.add(this);
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
    {
        boxes.add(new float[] {x, y, z, width, height, depth});
        return this;
    }

    public void func_78793_a(float x, float y, float z)
    {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public ModelRenderer func_78787_b(int width, int height) { return this; }

    public void func_78785_a(float scale) { rendered++; }
}
