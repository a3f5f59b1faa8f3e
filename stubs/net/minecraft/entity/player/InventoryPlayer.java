// Stand-in for Minecraft's InventoryPlayer: 36 main slots (0-8 the hotbar), 4 armour slots
// (36-39) and the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player)
    {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() { return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null; }

    public int func_70447_i()
    {
        for (int i = 0; i < field_70462_a.length; ++i)
        {
            if (field_70462_a[i] == null) return i;
        }
        return -1;
    }

    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

    public ItemStack func_70301_a(int slot)
    {
        return slot >= field_70462_a.length ? field_70460_b[slot - field_70462_a.length] : field_70462_a[slot];
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot >= field_70462_a.length) field_70460_b[slot - field_70462_a.length] = stack;
        else field_70462_a[slot] = stack;
    }
}
