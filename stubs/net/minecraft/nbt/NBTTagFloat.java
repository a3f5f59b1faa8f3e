// Stand-in for Minecraft's NBTTagFloat.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive
{
    private float data;

    public NBTTagFloat(float data)
    {
        this.data = data;
    }

    public byte func_74732_a() { return 5; }

    public NBTBase func_74737_b() { return new NBTTagFloat(data); }

    void write(DataOutput out) throws IOException { out.writeFloat(data); }

    void read(DataInput in) throws IOException { data = in.readFloat(); }

    public int func_150287_d() { return (int)data; }

    public float func_150288_h() { return data; }
}
