// Stand-in for Minecraft's CraftingManager: the recipe list, and the first recipe that matches a
// grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List recipes = new ArrayList();

    public static CraftingManager func_77594_a() { return INSTANCE; }

    public List func_77592_b() { return recipes; }

    /**
     * The recipe list starts empty here, and vanilla's repair of two damaged copies of one tool is
     * not done.
     */
    public ItemStack func_82787_a(InventoryCrafting grid, World world)
    {
        for (Object recipe : recipes)
        {
            if (((IRecipe)recipe).func_77569_a(grid, world)) return ((IRecipe)recipe).func_77572_b(grid);
        }
        return null;
    }
}
