// Stand-in for Minecraft's PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    public boolean field_75098_d;
    /** Whether the player may change blocks (not in adventure mode). */
    public boolean field_75099_e = true;
}
