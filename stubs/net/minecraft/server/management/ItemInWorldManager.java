// Stand-in for Minecraft's ItemInWorldManager: a player's world and game type on the server.
package net.minecraft.server.management;

import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager
{
    public WorldServer field_73092_a;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

    public ItemInWorldManager(WorldServer world)
    {
        this.field_73092_a = world;
    }

    public void func_73080_a(WorldServer world) { field_73092_a = world; }

    public WorldSettings.GameType func_73081_b() { return gameType; }
}
