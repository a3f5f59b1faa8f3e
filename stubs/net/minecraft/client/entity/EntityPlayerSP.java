// Stand-in for Minecraft's EntityPlayerSP: the player of this client. At the end of each of its
// ticks its position reaches the server player of the same name, as the game's movement packet does.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
    public EntityPlayerSP(World world, String username)
    {
        super(world, username);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName(func_70005_c_());
        if (player != null && player.field_71093_bK == field_71093_bK) player.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }
}
