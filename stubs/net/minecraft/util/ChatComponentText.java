// Stand-in for Minecraft's ChatComponentText: a plain chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent
{
    private final String text;
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text)
    {
        this.text = text;
    }

    public IChatComponent func_150255_a(ChatStyle style)
    {
        this.style = style;
        return this;
    }

    public ChatStyle func_150256_b() { return style; }

    public String func_150260_c() { return text; }

    /**
     * Gives the bare text, where Minecraft's toString also lists siblings and style.
     */
    @Override
    public String toString() { return text; }
}
