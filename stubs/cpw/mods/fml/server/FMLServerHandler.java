// Stand-in for FML's FMLServerHandler: reaches the dedicated server.
package cpw.mods.fml.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerHandler
{
    private static final FMLServerHandler INSTANCE = new FMLServerHandler();

    public static FMLServerHandler instance() { return INSTANCE; }

    public MinecraftServer getServer() { return MinecraftServer.func_71276_C(); }
}
