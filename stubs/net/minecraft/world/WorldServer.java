// Stand-in for Minecraft's WorldServer: the server's world for one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World
{
    public final MinecraftServer server;

    public WorldServer(MinecraftServer server, int dimension)
    {
        super(false, dimension);
        this.server = server;
    }
}
