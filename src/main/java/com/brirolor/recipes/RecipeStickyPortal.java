package com.brirolor.recipes;

import com.brirolor.blocks.PortalBlocks;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Accepts the same three items laid in any one row of the grid, with the other two rows empty.
 */
public class RecipeStickyPortal implements IRecipe {

    private ItemStack output = null;

    @Override
    public boolean func_77569_a(InventoryCrafting craftingGrid, World world) {

        // set to null so reset is needed every check.
        this.output = null;

        boolean isSticky = false;

        // null check so function doesn't go past first if.
        if (craftingGrid.func_70463_b(0, 0) != null && craftingGrid.func_70463_b(1, 0) != null && craftingGrid.func_70463_b(2, 0) != null
                && craftingGrid.func_70463_b(0, 1) == null && craftingGrid.func_70463_b(1, 1) == null
                && craftingGrid.func_70463_b(2, 1) == null && craftingGrid.func_70463_b(0, 2) == null
                && craftingGrid.func_70463_b(1, 2) == null && craftingGrid.func_70463_b(2, 2) == null) {

            // The plate has to sit in the middle column, with the same item on both sides of it.
            if (craftingGrid.func_70463_b(0, 0).func_77973_b() == Items.field_151123_aH
                    && craftingGrid.func_70463_b(1, 0).func_77973_b() == Item.func_150898_a(PortalBlocks.PortalPlate)
                    && craftingGrid.func_70463_b(2, 0).func_77973_b() == Items.field_151123_aH) {
                isSticky = true;
            }
        } else if (craftingGrid.func_70463_b(0, 1) != null && craftingGrid.func_70463_b(1, 1) != null && craftingGrid.func_70463_b(2, 1) != null
                && craftingGrid.func_70463_b(0, 0) == null && craftingGrid.func_70463_b(1, 0) == null
                && craftingGrid.func_70463_b(2, 0) == null && craftingGrid.func_70463_b(0, 2) == null
                && craftingGrid.func_70463_b(1, 2) == null && craftingGrid.func_70463_b(2, 2) == null) {

            if (craftingGrid.func_70463_b(0, 1).func_77973_b() == Items.field_151123_aH
                    && craftingGrid.func_70463_b(1, 1).func_77973_b() == Item.func_150898_a(PortalBlocks.PortalPlate)
                    && craftingGrid.func_70463_b(2, 1).func_77973_b() == Items.field_151123_aH) {
                isSticky = true;
            }
        } else if (craftingGrid.func_70463_b(0, 2) != null && craftingGrid.func_70463_b(1, 2) != null && craftingGrid.func_70463_b(2, 2) != null
                && craftingGrid.func_70463_b(0, 1) == null && craftingGrid.func_70463_b(1, 1) == null
                && craftingGrid.func_70463_b(2, 1) == null && craftingGrid.func_70463_b(0, 0) == null
                && craftingGrid.func_70463_b(1, 0) == null && craftingGrid.func_70463_b(2, 0) == null) {

            if (craftingGrid.func_70463_b(0, 2).func_77973_b() == Items.field_151123_aH
                    && craftingGrid.func_70463_b(1, 2).func_77973_b() == Item.func_150898_a(PortalBlocks.PortalPlate)
                    && craftingGrid.func_70463_b(2, 2).func_77973_b() == Items.field_151123_aH) {
                isSticky = true;
            }
        }

        // output is built only on a successful match, so the last getter below depends on this call
        // having returned true.
        if (isSticky) {
            // returns true, so create the return ItemStack
            output = new ItemStack(PortalBlocks.PortalGateSticky, 1);
            return true;
        }

        else {
            return false;
        }
    }

    /**
     * A new stack each time: the client and the integrated server check their grids against this
     * one recipe at once, so the stored output may have been reset by the other side's check.
     */
    @Override
    public ItemStack func_77572_b(InventoryCrafting craftingGrid) {
        return new ItemStack(PortalBlocks.PortalGateSticky, 1);
    }

    /**
     * Nine is the full 3x3 grid; the three-item layouts still take a whole grid.
     */
    @Override
    public int func_77570_a() {
        return 9;
    }

    /**
     * Returns the shared stack itself, not a copy, and null until a match has happened.
     */
    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
