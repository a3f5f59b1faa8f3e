// Stand-in for Minecraft's EntityPlayerMP: a player on the server, with its connection. Chat it
// receives also reaches this JVM's client player of the same name, as the game's chat packet does.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c;
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String username)
    {
        super(world, username);
        this.field_71133_b = server;
        this.field_71134_c = new ItemInWorldManager(world);
        this.field_71135_a = new NetHandlerPlayServer(server, this);
    }

    @Override
    public void func_145747_a(IChatComponent message)
    {
        super.func_145747_a(message);
        EntityPlayer client = field_71135_a.clientPlayer();
        if (client != null) client.func_145747_a(message);
    }

    @Override
    public void func_70634_a(double x, double y, double z)
    {
        field_71135_a.func_147364_a(x, y, z, field_70177_z, field_70125_A);
    }
}
