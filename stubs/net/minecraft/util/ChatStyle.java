// Stand-in for Minecraft's ChatStyle: what clicking a chat line does.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle
{
    private ClickEvent chatClickEvent;

    public ChatStyle func_150241_a(ClickEvent event)
    {
        chatClickEvent = event;
        return this;
    }
}
