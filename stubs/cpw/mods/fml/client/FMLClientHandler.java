// Stand-in for FML's FMLClientHandler: reaches the integrated server of a single-player game.
package cpw.mods.fml.client;

import net.minecraft.server.MinecraftServer;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() { return INSTANCE; }

    public MinecraftServer getServer() { return MinecraftServer.func_71276_C(); }
}
