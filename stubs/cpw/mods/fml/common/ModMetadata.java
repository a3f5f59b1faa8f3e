// Stand-in for FML's ModMetadata: what the loader knows of a mod.
package cpw.mods.fml.common;

public class ModMetadata
{
    public String modId;
    public String name;
    public String version;
}
