// Stand-in for Minecraft's WorldSettings, for its game type.
package net.minecraft.world;

public class WorldSettings
{
    public enum GameType
    {
        SURVIVAL, CREATIVE, ADVENTURE
    }
}
