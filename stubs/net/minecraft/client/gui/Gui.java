// Stand-in for Minecraft's Gui: text drawing helpers.
package net.minecraft.client.gui;

public class Gui
{
    /**
     * Text is not centred on x, unlike Minecraft.
     */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x, y, color);
    }
}
