// Stand-in for Minecraft's GuiTextField: an editable line of text with a maximum length. Typed
// characters are added while it has focus; backspace (key 14) removes the last one.
package net.minecraft.client.gui;

public class GuiTextField extends Gui
{
    private final int xPosition;
    private final int yPosition;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private boolean isFocused;
    private int cursorCounter;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height)
    {
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public void func_146180_a(String text)
    {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public String func_146179_b() { return text; }

    public void func_146203_f(int length)
    {
        maxStringLength = length;
        if (text.length() > length) text = text.substring(0, length);
    }

    public void func_146195_b(boolean focused) { isFocused = focused; }

    public void func_146178_a() { cursorCounter++; }

    public boolean func_146201_a(char typedChar, int keyCode)
    {
        if (!isFocused) return false;
        // Backspace always removes the last character here; Minecraft deletes before its cursor,
        // which this stub does not keep.
        if (keyCode == 14)
        {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7')
        {
            if (text.length() < maxStringLength) text += typedChar;
            return true;
        }
        return false;
    }

    public void func_146192_a(int mouseX, int mouseY, int button)
    {
        func_146195_b(mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height);
    }

    /**
     * Draws nothing, unlike Minecraft, which draws the box, its text and the cursor.
     */
    public void func_146194_f() {}
}
