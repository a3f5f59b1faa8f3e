// Stand-in for FML's FMLCommonHandler: the FML event bus, the running side and the GUI hook.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus eventBus = new EventBus();
    /** Set by the host when it loads the game for a side. */
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public EventBus bus() { return eventBus; }

    public Side getSide() { return side; }

    public void showGuiScreen(Object screen)
    {
        Minecraft.func_71410_x().func_147108_a((GuiScreen)screen);
    }

    public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim)
    {
        eventBus.post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
    }
}
