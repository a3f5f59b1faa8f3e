/*
 * Client screen with the same portal-button grid and teleport flow as GuiPortalBook, but its title
 * states the cost in RF instead of XP. func_73866_w_ reads the keys of the NBT compound on the
 * item in ExtendedPlayer inventory slot 0, sorts them and drops the reserved words. func_146284_a
 * sends the clicked key in a PacketTelePortal and closes the screen. func_73863_a picks the title
 * text and colour from the portal status and the consumeFuel and consumeByDist settings.
 */
package com.brirolor.gui;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketTelePortal;

import java.util.Arrays;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class GuiPortalList extends GuiScreen
{
    private final EntityPlayer entityPlayer;

    public GuiPortalList(EntityPlayer entityPlayer)
    {
        this.entityPlayer = entityPlayer;
    }

    @SuppressWarnings("unchecked")
    public void func_73866_w_()
    {
        super.field_146292_n.clear();
        ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);

        // Attaching an empty NBTTagCompound when func_77942_o reports none lets the key read below
        // succeed; the empty key set then triggers the chat message.
        if (!props.inventory.func_70301_a(0).func_77942_o())
        {
            props.inventory.func_70301_a(0).func_77982_d(new NBTTagCompound());
        }

        Object[] portals = props.inventory.func_70301_a(0).func_77978_p().func_150296_c().toArray();

        // With no keys, the player is told in gold text and the screen closes before any button is
        // added.
        if (portals.length <= 0)
        {
            entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "No Portal available."));
            field_146297_k.func_147108_a(null);
            return;
        }

        int count = 0;

        // Keys are sorted before layout, so the grid order is alphabetical and does not change
        // between openings.
        Arrays.sort(portals);
        for (int i = 0; i < portals.length; i++)
        {
            String key = portals[i].toString().trim();

            // Trimmed keys equal to display, repaircost or energy in any case are left out and do
            // not use up a grid slot.
            try
            {
                // skip special key word
                if (!(key.toLowerCase().equals("display") || key.toLowerCase().equals("repaircost") || key.toLowerCase().equals("energy")))
                {
                    // Three 128-wide columns 136 apart span 400 pixels and start at (width - 404)
                    // / 2. With a width of 404, count 7 lands in column 1, row 2, at x = 136, y =
                    // 64.
                    super.field_146292_n.add(new GuiButton(count, (super.field_146294_l - 404) / 2 + count % 3 * 136, 16 + 24 * (count / 3), 128, 16, key));
                    count++;
                }
            }
            catch (Exception e)
            {
                continue;
            }
        }
    }

    // on button click call
    protected void func_146284_a(GuiButton guiButton)
    {
        // The packet carries the clicked button's field_146126_j, which for every button here was
        // built from a portal key; the screen closes at once.
        PacketTelePortal packet = new PacketTelePortal(guiButton.field_146126_j);
        PacketDispatcher.sendToServer(packet);
        super.field_146297_k.func_147108_a(null);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        try
        {
            ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);
            func_146276_q_();
            String txtTitle = "Portal Gates List";
            int color = 0xFFA500; // orange color

            // The cost is shown as zero if any one of the three conditions holds: portal status 1,
            // fuel use off, or field_75098_d set.
            if (props.getOnPortalStatus() == 1 || !BriroLorMod.consumeFuel.getBoolean() || entityPlayer.field_71075_bZ.field_75098_d)
            {
                txtTitle += " (RF cost: 0)";
                color = 0x00FF00; // green color
            }

            else if (props.getOnPortalStatus() == 0 && BriroLorMod.consumeFuel.getBoolean() && !entityPlayer.field_71075_bZ.field_75098_d)
            {
                // The else-if needs status 0 exactly, so any other status keeps the default title
                // and orange colour. Inside it, consumeByDist chooses between the fixed RF amounts
                // and the by-distance text.
                if (!BriroLorMod.consumeByDist.getBoolean())
                {
                    txtTitle += " (RF cost: 450, cross dimension: 900)";
                    color = 0xFFA500; // orange color
                }
                else
                {
                    txtTitle += " (RF cost: by distance)";
                    color = 0xFF7C7C; // pink color
                }
            }

            func_73732_a(super.field_146289_q, txtTitle, super.field_146294_l / 2, 6, color);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This runs after the try, so the buttons are drawn even if reading the player data above
        // throws.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    public boolean func_73868_f()
    {
        return false;
    }

}
