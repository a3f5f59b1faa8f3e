// Stand-in for FML's ByteBufUtils: writes and reads NBT compounds and item stacks on a buffer.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
    public static void writeTag(ByteBuf to, NBTTagCompound tag)
    {
        // A leading boolean marks null and the tag goes uncompressed, whereas FML writes a short
        // length (-1 for null) followed by gzip-compressed NBT.
        to.writeBoolean(tag != null);
        if (tag == null) return;
        try
        {
            NBTBase.writeRoot(tag, new ByteBufOutputStream(to));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from)
    {
        if (!from.readBoolean()) return null;
        try
        {
            return NBTBase.readRoot(new ByteBufInputStream(from));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static void writeItemStack(ByteBuf to, ItemStack stack)
    {
        writeTag(to, stack == null ? null : stack.func_77955_b(new NBTTagCompound()));
    }

    public static ItemStack readItemStack(ByteBuf from)
    {
        NBTTagCompound tag = readTag(from);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}
