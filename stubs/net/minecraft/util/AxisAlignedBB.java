// Stand-in for Minecraft's AxisAlignedBB: an entity's box.
package net.minecraft.util;

public class AxisAlignedBB
{
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    /**
     * Returns nothing here; the game's setBounds returns the box itself.
     */
    public void setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
    }
}
