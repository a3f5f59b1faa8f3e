// Stand-in for Minecraft's NBTTagCompound: typed values stored under string keys.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
    private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a() { return 10; }

    public Set func_150296_c() { return tagMap.keySet(); }

    public void func_74782_a(String key, NBTBase value) { tagMap.put(key, value); }

    public void func_74774_a(String key, byte value) { tagMap.put(key, new NBTTagByte(value)); }

    public void func_74768_a(String key, int value) { tagMap.put(key, new NBTTagInt(value)); }

    public void func_74778_a(String key, String value) { tagMap.put(key, new NBTTagString(value)); }

    public void func_74783_a(String key, int[] value) { tagMap.put(key, new NBTTagIntArray(value)); }

    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte)(value ? 1 : 0)); }

    public NBTBase func_74781_a(String key) { return tagMap.get(key); }

    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    public byte func_74771_c(String key)
    {
        NBTBase tag = tagMap.get(key);
        // A tag of another type gives 0 here, and the getters below likewise give an empty value;
        // vanilla throws a ReportedException when the cast fails.
        return tag instanceof NBTPrimitive ? (byte)((NBTPrimitive)tag).func_150287_d() : 0;
    }

    public int func_74762_e(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive)tag).func_150287_d() : 0;
    }

    public String func_74779_i(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString)tag).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray)tag).func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type)
    {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList)tag).func_74745_c() == 0 || ((NBTTagList)tag).func_150303_d() == type))
        {
            return (NBTTagList)tag;
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public void func_82580_o(String key) { tagMap.remove(key); }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
        {
            copy.func_74782_a(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    void write(DataOutput out) throws IOException
    {
        // Writes an entry count up front and no end tag, unlike vanilla's format, which ends a
        // compound with a zero type byte, so the streams are not interchangeable.
        out.writeInt(tagMap.size());
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
        {
            out.writeByte(entry.getValue().func_74732_a());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
    }

    void read(DataInput in) throws IOException
    {
        tagMap = new LinkedHashMap<String, NBTBase>();
        int size = in.readInt();
        for (int i = 0; i < size; i++)
        {
            byte type = in.readByte();
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(type);
            tag.read(in);
            tagMap.put(key, tag);
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof NBTTagCompound)) return false;
        try
        {
            // Equality compares the written bytes, so two compounds with the same entries added in
            // a different order are unequal here; vanilla compares the entry sets, where order
            // does not matter.
            java.io.ByteArrayOutputStream a = new java.io.ByteArrayOutputStream();
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            write(new java.io.DataOutputStream(a));
            ((NBTTagCompound)other).write(new java.io.DataOutputStream(b));
            return java.util.Arrays.equals(a.toByteArray(), b.toByteArray());
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    public int hashCode() { return tagMap.keySet().hashCode(); }

    @Override
    public String toString() { return tagMap.toString(); }
}
