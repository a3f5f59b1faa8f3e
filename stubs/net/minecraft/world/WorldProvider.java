// Stand-in for Minecraft's WorldProvider: a dimension's id and movement factor.
package net.minecraft.world;

public class WorldProvider
{
    public int field_76574_g;

    public WorldProvider(int dimensionId)
    {
        this.field_76574_g = dimensionId;
    }

    public double getMovementFactor() { return field_76574_g == -1 ? 8.0D : 1.0D; }
}
