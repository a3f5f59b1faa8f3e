// Stand-in for Forge's PlayerUseItemEvent: posted on each tick of an item in use and when use stops.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerUseItemEvent extends PlayerEvent
{
    public final ItemStack item;
    public int duration;

    public PlayerUseItemEvent(EntityPlayer player, ItemStack item, int duration)
    {
        super(player);
        this.item = item;
        this.duration = duration;
    }

    public static class Tick extends PlayerUseItemEvent
    {
        public Tick(EntityPlayer player, ItemStack item, int duration)
        {
            super(player, item, duration);
        }
    }

    public static class Stop extends PlayerUseItemEvent
    {
        public Stop(EntityPlayer player, ItemStack item, int duration)
        {
            super(player, item, duration);
        }
    }
}
