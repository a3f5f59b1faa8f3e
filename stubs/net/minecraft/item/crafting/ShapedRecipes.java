// Stand-in for Minecraft's ShapedRecipes: a pattern that matches at any offset in the grid, or
// mirrored, with every other cell empty. A pattern stack with the wildcard damage takes any damage.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ShapedRecipes implements IRecipe
{
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
    {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.output = output;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world)
    {
        for (int dx = 0; dx <= 3 - field_77576_b; dx++)
        {
            for (int dy = 0; dy <= 3 - field_77577_c; dy++)
            {
                if (matches(grid, dx, dy, true) || matches(grid, dx, dy, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(InventoryCrafting grid, int dx, int dy, boolean mirror)
    {
        for (int column = 0; column < 3; column++)
        {
            for (int row = 0; row < 3; row++)
            {
                int px = column - dx, py = row - dy;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c)
                {
                    wanted = field_77574_d[mirror ? field_77576_b - px - 1 + py * field_77576_b : px + py * field_77576_b];
                }
                ItemStack found = grid.func_70463_b(column, row);
                if (wanted == null || found == null)
                {
                    if (wanted != found) return false;
                    continue;
                }
                if (wanted.func_77973_b() != found.func_77973_b()) return false;
                if (wanted.func_77960_j() != OreDictionary.WILDCARD_VALUE && wanted.func_77960_j() != found.func_77960_j()) return false;
            }
        }
        return true;
    }

    /**
     * Returns a plain copy of the output; vanilla can also carry over the NBT of the grid's stacks
     * when that option is set on the recipe.
     */
    public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }

    public int func_77570_a() { return field_77576_b * field_77577_c; }

    public ItemStack func_77571_b() { return output; }
}
