// Stand-in for Minecraft's InventoryCrafting: the 3x3 crafting grid, read by column and row.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory
{
    private final ItemStack[] stackList;
    private final int inventoryWidth;

    public InventoryCrafting(int width, int height)
    {
        this.stackList = new ItemStack[width * height];
        this.inventoryWidth = width;
    }

    public int func_70302_i_() { return stackList.length; }

    public ItemStack func_70301_a(int slot) { return slot >= func_70302_i_() ? null : stackList[slot]; }

    public ItemStack func_70463_b(int column, int row)
    {
        if (column >= 0 && column < inventoryWidth)
        {
            return func_70301_a(column + row * inventoryWidth);
        }
        return null;
    }

    /**
     * Only stores the stack; the real grid also tells its container that the crafting matrix
     * changed, so the result slot is recomputed.
     */
    public void func_70299_a(int slot, ItemStack stack) { stackList[slot] = stack; }
}
