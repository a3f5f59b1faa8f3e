// Host stand-in: the keyboard and mouse reaching the current screen, as the game's input loop
// passes them on (typed keys to keyTyped, clicks to mouseClicked).
package net.minecraft.client.gui;

import java.util.List;

public class GuiInput
{
    public static void key(GuiScreen screen, char typedChar, int keyCode)
    {
        screen.func_73869_a(typedChar, keyCode);
    }

    public static void click(GuiScreen screen, int mouseX, int mouseY)
    {
        screen.func_73864_a(mouseX, mouseY, 0);
    }

    public static List<GuiButton> buttons(GuiScreen screen)
    {
        return screen.field_146292_n;
    }
}
