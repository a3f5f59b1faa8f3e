// Stand-in for Minecraft's NBTTagString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
    private String data;

    public NBTTagString(String data)
    {
        // A null string is stored here; vanilla throws IllegalArgumentException for it.
        this.data = data;
    }

    public byte func_74732_a() { return 8; }

    public NBTBase func_74737_b() { return new NBTTagString(data); }

    void write(DataOutput out) throws IOException { out.writeUTF(data); }

    void read(DataInput in) throws IOException { data = in.readUTF(); }

    public String func_150285_a_() { return data; }
}
