// Stand-in for FML's GameRegistry: registers items, blocks (with their item form), tile entities and
// shaped recipes under the loading mod's id.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
    /** The mod whose handlers are running, set by the host's loader. */
    public static String activeModId = "minecraft";

    public static void registerItem(Item item, String name)
    {
        Item.register(activeModId + ":" + name, item);
    }

    public static Block registerBlock(Block block, String name)
    {
        Block.register(activeModId + ":" + name, block);
        Item.register(activeModId + ":" + name, new ItemBlock(block));
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
    {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void addShapedRecipe(ItemStack output, Object... params)
    {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        // Rows come only as separate String arguments here, whereas CraftingManager also takes
        // them as one String[] first.
        while (i < params.length && params[i] instanceof String)
        {
            rows.add((String)params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i + 1 < params.length; i += 2)
        {
            Object value = params[i + 1];
            // A Block key becomes new ItemStack(block) here, whereas CraftingManager gives it
            // wildcard damage 32767 so any metadata matches.
            ItemStack stack = value instanceof ItemStack ? ((ItemStack)value).func_77946_l()
                    : value instanceof Item ? new ItemStack((Item)value) : new ItemStack((Block)value);
            keys.put((Character)params[i], stack);
        }
        int width = 0;
        for (String row : rows) width = Math.max(width, row.length());
        ItemStack[] items = new ItemStack[width * rows.size()];
        for (int r = 0; r < rows.size(); r++)
        {
            for (int c = 0; c < rows.get(r).length(); c++)
            {
                ItemStack stack = keys.get(rows.get(r).charAt(c));
                items[r * width + c] = stack == null ? null : stack.func_77946_l();
            }
        }
        CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(width, rows.size(), items, output));
    }
}
