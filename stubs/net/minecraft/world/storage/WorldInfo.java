// Stand-in for Minecraft's WorldInfo.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

public class WorldInfo
{
    /**
     * Fixed to the default type, where Minecraft's WorldInfo reads it from the save and can change
     * it.
     */
    private final WorldType terrainType = WorldType.field_77137_b;

    public WorldType func_76067_t() { return terrainType; }
}
