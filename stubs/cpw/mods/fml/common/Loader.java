// Stand-in for FML's Loader: answers which mods the host has loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
    /** Mod ids the host has loaded; the host adds each mod class it loads. */
    public static final Set<String> loadedMods = new HashSet<String>();

    public static boolean isModLoaded(String modid) { return loadedMods.contains(modid); }
}
