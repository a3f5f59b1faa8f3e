// Stand-in for Forge's PlayerInteractEvent, posted when a player right-clicks.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Unlike Forge's event, it is not cancelable and lacks the useBlock and useItem results.
 */
public class PlayerInteractEvent extends PlayerEvent
{
    public final Action action;
    public final int x;
    public final int y;
    public final int z;
    public final int face;
    public final World world;

    public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face, World world)
    {
        super(player);
        this.action = action;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
        this.world = world;
    }

    public enum Action
    {
        RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
    }
}
