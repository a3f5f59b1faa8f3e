// Stand-in for Minecraft's MovingObjectPosition: the block a ray trace hit and its side.
package net.minecraft.util;

public class MovingObjectPosition
{
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    public int field_72310_e;

    public MovingObjectPosition(int x, int y, int z, int side)
    {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
    }
}
