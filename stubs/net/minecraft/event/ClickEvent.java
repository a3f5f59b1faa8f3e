// Stand-in for Minecraft's ClickEvent: a chat click action and its value.
package net.minecraft.event;

public class ClickEvent
{
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value)
    {
        this.action = action;
        this.value = value;
    }

    public enum Action
    {
        OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND
    }
}
