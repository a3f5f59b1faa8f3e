/*
 * Client screen that lists the player's saved portals as buttons and asks the server to teleport
 * to the one clicked. Portal names are the keys of the NBT compound on the item in slot 0 of the
 * ExtendedPlayer inventory. func_73866_w_ lays them out as a sorted three-column grid,
 * func_146284_a sends the clicked name in a PacketTelePortal, and func_73863_a draws a title that
 * states the XP cost from the portal status and the mod's fuel settings.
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

public class GuiPortalBook extends GuiScreen
{
    private final EntityPlayer entityPlayer;

    public GuiPortalBook(EntityPlayer entityPlayer)
    {
        this.entityPlayer = entityPlayer;
    }

    @SuppressWarnings("unchecked")
    public void func_73866_w_()
    {
        super.field_146292_n.clear();
        ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);

        // When func_77942_o reports no compound, an empty one is attached so func_77978_p has
        // something to read keys from; the player then gets the no-portal message below.
        if (!props.inventory.func_70301_a(0).func_77942_o())
        {
            props.inventory.func_70301_a(0).func_77982_d(new NBTTagCompound());
        }

        Object[] portals = props.inventory.func_70301_a(0).func_77978_p().func_150296_c().toArray();

        if (portals.length <= 0)
        {
            entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "No Portal available."));
            field_146297_k.func_147108_a(null);
            return;
        }

        int count = 0;

        // Sorting gives a fixed alphabetical order, so a portal keeps its button position between
        // openings.
        Arrays.sort(portals);
        for (int i = 0; i < portals.length; i++)
        {
            String key = portals[i].toString().trim();

            // The skipped words are matched case-insensitively after trimming. They are the same
            // words GuiPortalName refuses as names, so no portal button is lost to the filter.
            try
            {
                // skip special key word
                if (!(key.toLowerCase().equals("display") || key.toLowerCase().equals("repaircost") || key.toLowerCase().equals("energy")))
                {
                    // Only kept keys advance count, so button ids stay consecutive. The column is
                    // count % 3 with a 136-pixel step and the row is count / 3 with a 24-pixel
                    // step. With a width of 480 the first column starts at (480 - 404) / 2 = 38,
                    // so count 4 lands at x = 174, y = 40.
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
        // Every button here was created with a portal key as its last constructor argument. The
        // clicked button's field_146126_j is sent, and the screen closes without waiting for a
        // reply.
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

            // The trip is free when the portal status is 1, fuel use is off, or field_75098_d is
            // set. Otherwise the else-if applies, and a status other than 0 or 1 leaves the bare
            // title in orange.
            if (props.getOnPortalStatus() == 1 || !BriroLorMod.consumeFuel.getBoolean() || entityPlayer.field_71075_bZ.field_75098_d)
            {
                txtTitle += " (Xp cost: 0)";
                color = 0x00FF00; // green color
            }
            else if (props.getOnPortalStatus() == 0 && BriroLorMod.consumeFuel.getBoolean() && !entityPlayer.field_71075_bZ.field_75098_d)
            {
                // With consumeByDist off, the fixed XP amounts are shown; with it on, the title
                // only says the cost depends on distance.
                if (!BriroLorMod.consumeByDist.getBoolean())
                {
                    txtTitle += " (Xp cost: 10, cross dimension: 20)";
                    color = 0xFFA500; // orange color
                }
                else
                {
                    txtTitle += " (Xp cost: by distance)";
                    color = 0xFF7C7C; // pink color
                }
            }

            func_73732_a(super.field_146289_q, txtTitle, super.field_146294_l / 2, 6, color);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
