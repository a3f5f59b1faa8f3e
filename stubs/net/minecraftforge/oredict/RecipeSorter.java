// Stand-in for Forge's RecipeSorter: keeps each custom recipe class under a unique name.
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

    public static void register(String name, Class recipe, Category category, String dependencies)
    {
        if (names.containsValue(name) && !name.equals(names.get(recipe)))
        {
            throw new IllegalArgumentException("Recipe sorter name already used: " + name);
        }
        names.put(recipe, name);
    }
}
