// Stand-in for Minecraft's WorldType.
package net.minecraft.world;

public class WorldType
{
    public static final WorldType field_77137_b = new WorldType("default");

    private final String name;

    /**
     * Registers no id, unlike Minecraft's WorldType constructor.
     */
    public WorldType(String name)
    {
        this.name = name;
    }
}
