// Stand-in for FML's LanguageRegistry: keeps translated names by key and language.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, String> names = new HashMap<String, String>();

    public static LanguageRegistry instance() { return INSTANCE; }

    public static void addName(Object object, String name)
    {
        // Anything but an Item, Block or ItemStack gives a ClassCastException here; FML throws
        // IllegalArgumentException.
        String key = object instanceof Item ? ((Item)object).func_77658_a()
                : object instanceof Block ? ((Block)object).func_149739_a()
                : ((ItemStack)object).func_77977_a();
        INSTANCE.addStringLocalization(key + ".name", "en_US", name);
    }

    public void addStringLocalization(String key, String lang, String value)
    {
        names.put(lang + ":" + key, value);
    }

    public String getStringLocalization(String key, String lang)
    {
        String value = names.get(lang + ":" + key);
        return value == null ? "" : value;
    }
}
