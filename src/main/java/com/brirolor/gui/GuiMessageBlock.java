/*
 * Client-side screen that lets the player type a message, tag it with one of four levels and send
 * it to the server. func_73866_w_ rebuilds the text field and the four level buttons. Every key
 * updates the text and recomputes whether all four buttons are active. A click on an active button
 * puts a coloured italic label in front of the text, sends the result in a PacketBlockName through
 * PacketDispatcher and closes the screen. Keyboard repeat events are switched on when the screen
 * is built and off again in func_146281_b.
 */
package com.brirolor.gui;

import com.brirolor.packets.PacketBlockName;
import com.brirolor.packets.PacketDispatcher;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiMessageBlock extends GuiScreen
{
    /**
     * func_73866_w_ creates this field again from the screen's current size, so the instance built
     * here and the settings in the constructor are replaced before the screen is used.
     */
    private GuiTextField blockName = new GuiTextField(field_146289_q, field_146294_l / 2 - 150, 60, 300, 20);
    private GuiButton infoButton;
    private GuiButton noteButton;
    private GuiButton warnButton;
    private GuiButton critButton;

    public GuiMessageBlock(EntityPlayer entityPlayer)
    {
        blockName.func_146203_f(128);
        blockName.func_146195_b(true);
        blockName.func_146180_a("");
    }

    public void func_73866_w_()
    {
        Keyboard.enableRepeatEvents(true);
        field_146292_n.clear();
        // The four 70-wide buttons share one row, 80 pixels apart, at width/2 minus 155, minus 75,
        // plus 5 and plus 85. With a width of 400 that gives x = 45, 125, 205 and 285, all at
        // height/2 + 26.
        int x = field_146294_l / 2 - 50 - 105;
        int y = field_146295_m / 2 + 50 - 24;
        field_146292_n.add(infoButton = new GuiButton(0, x, y, 70, 20, "Info"));
        x = field_146294_l / 2 - 50 - 25;
        y = field_146295_m / 2 + 50 - 24;
        field_146292_n.add(noteButton = new GuiButton(1, x, y, 70, 20, "Notice"));
        x = field_146294_l / 2 - 50 + 55;
        y = field_146295_m / 2 + 50 - 24;
        field_146292_n.add(warnButton = new GuiButton(2, x, y, 70, 20, "Warning"));
        x = field_146294_l / 2 - 50 + 135;
        y = field_146295_m / 2 + 50 - 24;
        field_146292_n.add(critButton = new GuiButton(3, x, y, 70, 20, "Critical"));
        // Rebuilding the field here places its 300-wide box 150 to the left of centre from the
        // current width and clears it, so a resize or reopen drops any typed text.
        blockName = new GuiTextField(field_146289_q, field_146294_l / 2 - 150, 60, 300, 20);
        blockName.func_146203_f(128);
        blockName.func_146195_b(true);
        blockName.func_146180_a("");
        // The field was just cleared, so all four buttons start with this flag false; it only
        // turns true after a key leaves non-blank text.
        infoButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        noteButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        warnButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        critButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
    }

    public void func_73876_c()
    {
        blockName.func_146178_a();
    }

    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    protected void func_146284_a(GuiButton button)
    {
        // A click on a button whose flag is false does nothing, so blank or whitespace-only text
        // is never sent.
        if (button.field_146124_l)
        {
            String message = blockName.func_146179_b();
            switch (button.field_146127_k)
            {
                case 0:
                    // Each case puts a colour code, the italic code and a label in front of the typed
                    // text. For example, "disk full" under button 2 becomes LIGHT_PURPLE, ITALIC,
                    // "Warns: disk full". The field keeps its 128-character limit, so the labelled
                    // text goes to the packet below without passing through it.
                    message = EnumChatFormatting.GREEN + ""+EnumChatFormatting.ITALIC+"Info: " + message;
                    break;
                case 1:
                    message = EnumChatFormatting.YELLOW + ""+EnumChatFormatting.ITALIC+"Notice: " + message;
                    break;
                case 2:
                    message = EnumChatFormatting.LIGHT_PURPLE + ""+EnumChatFormatting.ITALIC+"Warns: " + message;
                    break;
                case 3:
                    message = EnumChatFormatting.RED + ""+EnumChatFormatting.ITALIC+"Critic: " + message;
                    break;
                default:
                    break;
            }

            PacketBlockName packet = new PacketBlockName(message);
            PacketDispatcher.sendToServer(packet);

            // close Gui
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        blockName.func_146201_a(typedChar, keyCode);
        // This is recomputed after every key so the buttons follow the text: a trimmed length of 0
        // makes all four false, and anything else makes all four true.
        infoButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        noteButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        warnButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;
        critButton.field_146124_l = blockName.func_146179_b().trim().length() > 0;

        // Key code 1 closes the screen without sending anything, after the text field has already
        // seen the key.
        if (keyCode == 1)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        // The base handler runs first so button clicks are handled, then the text field receives
        // the same click.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        blockName.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        try
        {
            // The background and the three translated labels are drawn before the text field; an
            // exception here is printed and drawing goes on.
            func_146276_q_();
            func_73732_a(field_146289_q, I18n.func_135052_a("brirolor.msg_title"), field_146294_l / 2, 20, 0xFFFFFF);
            func_73731_b(field_146289_q, I18n.func_135052_a("brirolor.msg_descr"), field_146294_l / 2 - 150, 47, 0xA0A0A0);
            func_73732_a(field_146289_q, I18n.func_135052_a("brirolor.msg_type"), field_146294_l / 2, 120, 0xA0A0A0);
            blockName.func_146194_f();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This call is outside the try, so the buttons are still drawn when the part above fails,
        // and they are drawn on top of it.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
