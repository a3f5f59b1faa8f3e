// Stand-in for Forge's RecipeSorter: records each recipe class's category and ordering.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

public class RecipeSorter
{
    public enum Category
    {
        UNKNOWN, SHAPELESS, SHAPED
    }

    private static final Map<Class, String> names = new HashMap<Class, String>();
    private static final Map<Class, Category> categories = new HashMap<Class, Category>();

    public static void register(String name, Class recipe, Category category, String dependencies)
    {
        if (names.containsValue(name) && !name.equals(names.get(recipe)))
        {
            throw new IllegalArgumentException("Recipe sorter name already used: " + name);
        }
        names.put(recipe, name);
        categories.put(recipe, category);
    }

    public static Category getCategory(Class recipe)
    {
        Category category = categories.get(recipe);
        return category == null ? Category.UNKNOWN : category;
    }
}
