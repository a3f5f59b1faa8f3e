// Stand-in for Forge's PlayerEvent and its Clone event, posted when a player is rebuilt.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class PlayerEvent extends EntityEvent
{
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player)
    {
        super(player);
        this.entityPlayer = player;
    }

    public static class Clone extends PlayerEvent
    {
        public final EntityPlayer original;
        public final boolean wasDeath;

        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath)
        {
            super(newPlayer);
            this.original = oldPlayer;
            this.wasDeath = wasDeath;
        }
    }
}
