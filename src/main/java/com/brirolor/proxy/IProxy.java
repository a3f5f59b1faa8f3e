package com.brirolor.proxy;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Side-specific operations, picked by which proxy is loaded.
 */
public interface IProxy
{

    void registerEvents();
    
    void registerRenders();

    /**
     * Client-only in the shared proxy; a server build does not call it.
     */
    void registerItemRenderers();
    
    //player teleport action 
    void teleportme(EntityPlayer player, ItemStack itemAmulet, String portalName, int TeleportType);

    //player for the side that received the message
    EntityPlayer getPlayerEntity(MessageContext ctx);

}
