package com.brirolor.recipes;

import com.brirolor.items.PortalItems;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeAmulet implements IRecipe {

    private ItemStack output = null;

    @Override
    public boolean func_77569_a(InventoryCrafting craftingGrid, World world) {

        // set to null so reset is needed every check.
        this.output = null;

        boolean isAmulet = false;

        // null check so function doesn't go past first if.
        if (craftingGrid.func_70463_b(0, 0) != null && craftingGrid.func_70463_b(0, 1) != null
                && craftingGrid.func_70463_b(0, 2) != null && craftingGrid.func_70463_b(1, 0) != null
                && craftingGrid.func_70463_b(1, 1) != null && craftingGrid.func_70463_b(1, 2) != null
                && craftingGrid.func_70463_b(2, 0) != null && craftingGrid.func_70463_b(2, 1) != null
                && craftingGrid.func_70463_b(2, 2) != null) {

            // make sure at the center is an ender pearl
            if (craftingGrid.func_70463_b(1, 1).func_77973_b() == Items.field_151079_bi) {

                // make sure the edges are gold ingots
                if ((craftingGrid.func_70463_b(0, 1).func_77973_b() == Items.field_151043_k)
                        && (craftingGrid.func_70463_b(1, 0).func_77973_b() == Items.field_151043_k)
                        && (craftingGrid.func_70463_b(1, 2).func_77973_b() == Items.field_151043_k)
                        && (craftingGrid.func_70463_b(2, 1).func_77973_b() == Items.field_151043_k)) {

                    // check the corners for diamonds and emeralds
                    if (((craftingGrid.func_70463_b(0, 0).func_77973_b() == Items.field_151045_i)
                            || (craftingGrid.func_70463_b(0, 0).func_77973_b() == Items.field_151166_bC))
                                    && (craftingGrid.func_70463_b(0, 2).func_77973_b() == Items.field_151045_i
                            || (craftingGrid.func_70463_b(0, 2).func_77973_b() == Items.field_151166_bC))
                                    && (craftingGrid.func_70463_b(2, 0).func_77973_b() == Items.field_151045_i
                            || (craftingGrid.func_70463_b(2, 0).func_77973_b() == Items.field_151166_bC))
                                    && (craftingGrid.func_70463_b(2, 2).func_77973_b() == Items.field_151045_i
                            || (craftingGrid.func_70463_b(2, 2).func_77973_b() == Items.field_151166_bC))) {
                        isAmulet = true;
                    }
                }
            }
        }

        // output is built only on a successful match, so the last getter below depends on this call
        // having returned true.
        if (isAmulet) {
            // returns true, so create the return ItemStack
            output = new ItemStack(PortalItems.PortalAmulet, 1);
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
        // Built here, not copied from output, which the other side's check may have reset.
        return new ItemStack(PortalItems.PortalAmulet, 1);
    }

    /**
     * Nine is the full 3x3 grid this recipe needs.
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
