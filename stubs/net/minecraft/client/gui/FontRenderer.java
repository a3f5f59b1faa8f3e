// Stand-in for Minecraft's FontRenderer: draws nothing, but keeps the text it was given since the
// last screen was opened, so a driver can read what a screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    public final List<String> drawn = new ArrayList<String>();

    public int func_78261_a(String text, int x, int y, int color)
    {
        drawn.add(text);
        return x;
    }
}
