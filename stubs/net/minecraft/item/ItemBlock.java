// Stand-in for Minecraft's ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
    public final Block field_150939_a;

    public ItemBlock(Block block)
    {
        this.field_150939_a = block;
    }

    @Override
    public String func_77658_a() { return field_150939_a.func_149739_a(); }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (stack.field_77994_a == 0) return false;
        // Only air counts as replaceable, and no edit-permission, height or side checks run and no
        // sound plays, unlike vanilla's ItemBlock.
        if (!world.func_147439_a(x, y, z).func_149688_o().equals(net.minecraft.block.material.Material.field_151579_a))
        {
            if (side == 0) --y;
            if (side == 1) ++y;
            if (side == 2) --z;
            if (side == 3) ++z;
            if (side == 4) --x;
            if (side == 5) ++x;
        }
        if (!world.func_147437_c(x, y, z)) return false;
        if (world.func_147465_d(x, y, z, field_150939_a, stack.func_77960_j(), 3))
        {
            if (world.func_147439_a(x, y, z) == field_150939_a)
            {
                field_150939_a.func_149689_a(world, x, y, z, player, stack);
            }
            --stack.field_77994_a;
        }
        return true;
    }
}
