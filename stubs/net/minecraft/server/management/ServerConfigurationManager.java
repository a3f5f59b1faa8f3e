// Stand-in for Minecraft's ServerConfigurationManager: the server's player list.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager
{
    private final MinecraftServer server;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
    private final Map<EntityPlayerMP, ItemStack[]> sent = new HashMap<EntityPlayerMP, ItemStack[]>();
    private final Map<EntityPlayerMP, Integer> sentExperience = new HashMap<EntityPlayerMP, Integer>();

    public ServerConfigurationManager(MinecraftServer server)
    {
        this.server = server;
    }

    public MinecraftServer func_72365_p() { return server; }

    public EntityPlayerMP getPlayerByName(String name)
    {
        for (EntityPlayerMP player : field_72404_b)
        {
            if (player.func_70005_c_().equals(name)) return player;
        }
        return null;
    }

    /** Moves the player's server-side world reference to its new world after a transfer. */
    public void func_72375_a(EntityPlayerMP player, WorldServer oldWorld)
    {
        player.field_71134_c.func_73080_a(server.func_71218_a(player.field_71093_bK));
    }

    public void func_72354_b(EntityPlayerMP player, WorldServer world)
    {
        player.field_70170_p = world;
    }

    /**
     * The game's inventory sync: the client player's slots take copies of the server player's
     * stacks that changed since they were last sent (a change made on the client alone stays);
     * its experience is sent the same way, when the total changed.
     */
    public void func_72385_f(EntityPlayerMP player)
    {
        EntityPlayer client = player.field_71135_a.clientPlayer();
        if (client == null) return;
        if (!sent.containsKey(player)) sent.put(player, new ItemStack[player.field_71071_by.func_70302_i_()]);
        ItemStack[] last = sent.get(player);
        for (int slot = 0; slot < last.length; slot++)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (ItemStack.func_77989_b(stack, last[slot])) continue;
            last[slot] = stack == null ? null : stack.func_77946_l();
            client.field_71071_by.func_70299_a(slot, stack == null ? null : stack.func_77946_l());
        }
        Integer lastTotal = sentExperience.put(player, player.field_71067_cb);
        if (lastTotal != null && lastTotal == player.field_71067_cb) return;
        client.field_71106_cc = player.field_71106_cc;
        client.field_71067_cb = player.field_71067_cb;
        client.field_71068_ca = player.field_71068_ca;
    }
}
