// Stand-in for FML's TickEvent: the player tick event posted on the FML bus.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;

public class TickEvent extends Event
{
    public static class PlayerTickEvent extends TickEvent
    {
        public final EntityPlayer player;
        public final Side side;

        public PlayerTickEvent(EntityPlayer player)
        {
            this.player = player;
            this.side = player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER;
        }
    }
}
