// Stand-in for Minecraft's MinecraftServer: one WorldServer per dimension (0, -1, 1), the player
// list and the command manager. It is also the console, a command sender whose answers are logged.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender
{
    private static MinecraftServer instance;

    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager(this);
    private final ServerCommandManager commandManager = new ServerCommandManager();
    /** What the console has been told. */
    public final List<IChatComponent> consoleLog = new ArrayList<IChatComponent>();

    public MinecraftServer()
    {
        instance = this;
        for (int dimension : new int[] {0, -1, 1})
        {
            worlds.put(dimension, new WorldServer(this, dimension));
        }
    }

    public static MinecraftServer func_71276_C() { return instance; }

    public ICommandManager func_71187_D() { return commandManager; }

    public ServerConfigurationManager func_71203_ab() { return configManager; }

    /**
     * An unknown dimension gives null in this stub, while Forge's server first tries to load that
     * dimension and returns it.
     */
    public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

    public Iterable<WorldServer> worlds() { return worlds.values(); }

    public String func_70005_c_() { return "Server"; }

    public void func_145747_a(IChatComponent message) { consoleLog.add(message); }
}
