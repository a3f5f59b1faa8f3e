package com.brirolor.tile_entity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Holds the message, player name and display flag set by processActivate and keeps them across
 * saves.
 */
public class TileEntityPortalCube extends TileEntity {

    public String msg = " ";
    public String player = " ";
    public boolean display = false;

    public void processActivate(Block block, World world, String message, String name, boolean view) {
        // Stores the activation data and then notifies the world of the block change
        msg = message;
        player = name;
        display = view;

        // Sending the block change makes neighbours and clients pick up the newly stored values.
        world.func_147444_c(field_145851_c, field_145848_d, field_145849_e, block);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        // Retrieves Saved Block data upon Loading Map
        msg = nbt.func_74779_i("msg");
        player = nbt.func_74779_i("player");
        display = nbt.func_74767_n("display");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);

        // Saves required data to Block
        nbt.func_74778_a("msg", msg);
        nbt.func_74778_a("player", player);
        nbt.func_74757_a("display", display);
    }
}
