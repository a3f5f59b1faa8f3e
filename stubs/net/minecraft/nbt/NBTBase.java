// Stand-in for Minecraft's NBTBase: a typed value that can copy itself and be written to a stream.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    static NBTBase create(byte id)
    {
        // Only byte, int, string, list, compound and int-array tags can be built; vanilla also has
        // short, long, float, double and byte-array tags.
        switch (id)
        {
            case 1: return new NBTTagByte((byte)0);
            case 3: return new NBTTagInt(0);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray(new int[0]);
            default: throw new IllegalArgumentException("Unknown NBT type " + id);
        }
    }

    public static void writeRoot(NBTTagCompound tag, DataOutput out) throws IOException
    {
        tag.write(out);
    }

    public static NBTTagCompound readRoot(DataInput in) throws IOException
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in);
        return tag;
    }

    /** Numeric tags, read back as any number type. */
    public abstract static class NBTPrimitive extends NBTBase
    {
        public abstract int func_150287_d();
    }
}
