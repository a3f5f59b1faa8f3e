// Stand-in for Minecraft's NBTTagByte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive
{
    private byte data;

    public NBTTagByte(byte data)
    {
        this.data = data;
    }

    public byte func_74732_a() { return 1; }

    public NBTBase func_74737_b() { return new NBTTagByte(data); }

    void write(DataOutput out) throws IOException { out.writeByte(data); }

    void read(DataInput in) throws IOException { data = in.readByte(); }

    public int func_150287_d() { return data; }
}
