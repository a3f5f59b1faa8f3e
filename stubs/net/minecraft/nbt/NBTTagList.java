// Stand-in for Minecraft's NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag)
    {
        // Any tag is added and resets the list type; vanilla refuses a tag whose type differs from
        // the list's and prints a warning.
        tagType = tag.func_74732_a();
        tagList.add(tag);
    }

    public NBTTagCompound func_150305_b(int index)
    {
        NBTBase tag = index >= 0 && index < tagList.size() ? tagList.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
    }

    public int func_74745_c() { return tagList.size(); }

    public int func_150303_d() { return tagType; }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tagList) copy.func_74742_a(tag.func_74737_b());
        copy.tagType = tagType;
        return copy;
    }

    void write(DataOutput out) throws IOException
    {
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.write(out);
    }

    void read(DataInput in) throws IOException
    {
        tagType = in.readByte();
        int size = in.readInt();
        tagList = new ArrayList<NBTBase>();
        for (int i = 0; i < size; i++)
        {
            NBTBase tag = NBTBase.create(tagType);
            tag.read(in);
            tagList.add(tag);
        }
    }
}
