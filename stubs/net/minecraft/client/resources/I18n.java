// Stand-in for Minecraft's I18n: reads translated names back from the language registry.
package net.minecraft.client.resources;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class I18n
{
    public static String func_135052_a(String key, Object... args)
    {
        String value = LanguageRegistry.instance().getStringLocalization(key, "en_US");
        return value.isEmpty() ? key : String.format(value, args);
    }
}
