// Stand-in for Minecraft's GameSettings: camera view and particle amount.
package net.minecraft.client.settings;

public class GameSettings
{
    public int field_74320_O = 0;
    public int field_74362_aa = 0;
}
