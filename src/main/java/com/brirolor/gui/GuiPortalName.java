/*
 * Client screen for naming the current portal. The text field starts with the player's current
 * portal name, and the OK button is active only while the trimmed text is non-empty. Confirming
 * with the button or Enter sends the name in a PacketPortalName through PacketDispatcher, unless
 * it is one of the reserved words display, repaircost or energy. The screen closes after every
 * confirm, whether or not a packet was sent.
 */
package com.brirolor.gui;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPortalName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiPortalName extends GuiScreen
{
    private GuiTextField portalName;
    private EntityPlayer player;
    private GuiButton enterButton;

    public GuiPortalName(EntityPlayer entityPlayer)
    {
        player = entityPlayer;
        // func_73866_w_ builds this field again with the screen's current size and overwrites
        // these settings.
        portalName = new GuiTextField(field_146289_q, field_146294_l / 2 - 100, 60, 200, 20);
        portalName.func_146203_f(24);
        portalName.func_146195_b(true);
        portalName.func_146180_a("");
    }

    public void func_73866_w_()
    {
        Keyboard.enableRepeatEvents(true);
        field_146292_n.clear();
        int x = field_146294_l / 2 - 50;
        int y = field_146295_m / 2;
        field_146292_n.add(enterButton = new GuiButton(0, x, y, 100, 20, "OK (Enter)"));
        // The field is rebuilt from the current width as a 200-wide box 100 left of centre, with
        // argument 24 where GuiMessageBlock uses 128.
        portalName = new GuiTextField(field_146289_q, field_146294_l / 2 - 100, 60, 200, 20);
        portalName.func_146203_f(24);
        portalName.func_146195_b(true);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Prefilling the field with the current name means reopening the screen edits that name,
        // and the OK flag below starts true whenever that name is non-blank.
        portalName.func_146180_a(props.getCurrentPortalName());
        enterButton.field_146124_l = portalName.func_146179_b().trim().length() > 0;
    }

    public void func_73876_c()
    {
        portalName.func_146178_a();
    }

    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l)
        {
            // The portal lists skip these keys when reading names, so a portal saved under one of
            // them would never show. The check trims and lowercases, so " Energy " is refused,
            // while the packet carries the untrimmed text.
            if (!portalName.func_146179_b().trim().toLowerCase().equals("display") && !portalName.func_146179_b().trim().toLowerCase().equals("repaircost") && !portalName.func_146179_b().trim().toLowerCase().equals("energy"))
            {
                PacketPortalName packet = new PacketPortalName(portalName.func_146179_b());
                PacketDispatcher.sendToServer(packet);
            }

            else
            {
                // A refused name only produces this red chat line; the screen still closes below,
                // so the player must reopen it to try again.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Insert a valid Portal name."));
            }

            // close Gui
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        portalName.func_146201_a(typedChar, keyCode);
        // The flag is recomputed before the Enter check, so the key that empties the field can no
        // longer confirm.
        enterButton.field_146124_l = portalName.func_146179_b().trim().length() > 0;

        // Key codes 28 and 156 (main and keypad Enter in LWJGL) confirm only while the flag is
        // true, so Enter on blank text does nothing.
        if ((keyCode == 28 || keyCode == 156) && enterButton.field_146124_l)
        {
            this.func_146284_a(enterButton);
        }

        // Key code 1 closes the screen without sending a name.
        if (keyCode == 1)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        // The base handler runs first so the OK button gets the click, then the text field gets
        // it.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        portalName.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        try
        {
            func_146276_q_();
            func_73732_a(field_146289_q, "Portal Gate's Name", field_146294_l / 2, 20, 0xFFFFFF);
            portalName.func_146194_f();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This is called after the try, so the OK button is drawn over the title and field even if
        // drawing them failed.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
