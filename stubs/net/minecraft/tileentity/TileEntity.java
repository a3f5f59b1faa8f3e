// Stand-in for Minecraft's TileEntity: data kept at a block position, saved to NBT with its id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
    private static final Map<Class, String> CLASS_TO_ID = new HashMap<Class, String>();
    private static final Map<String, Class> ID_TO_CLASS = new HashMap<String, Class>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class tileClass, String id)
    {
        // A duplicate id overwrites the earlier mapping here; the game's addMapping throws
        // IllegalArgumentException instead.
        CLASS_TO_ID.put(tileClass, id);
        ID_TO_CLASS.put(id, tileClass);
    }

    public static Class getTileClass(String id) { return ID_TO_CLASS.get(id); }

    public void func_145839_a(NBTTagCompound nbt)
    {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt)
    {
        String id = CLASS_TO_ID.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping");
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    public void func_145834_a(World world) { field_145850_b = world; }
}
