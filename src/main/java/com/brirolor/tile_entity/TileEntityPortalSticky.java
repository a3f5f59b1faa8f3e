/*
 * Holds a sticky portal block's owner, name, amulet flag, target coordinates and dimension, set
 * together by processActivate and kept across world saves by the NBT read and write pair. Read and
 * write must use the same key strings, since each value is found only by the key it was stored
 * under.
 */
package com.brirolor.tile_entity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityPortalSticky extends TileEntity {

    public String owner = " ";
    public String portalName = " ";
    public boolean updateAmulet = false;
    public int x, y, z, dim;

    public void processActivate(Block portalSticky, World world, String owner, String name, int x, int y, int z, int dim) {
        this.owner = owner;
        this.portalName = name;
        // Each activation clears the flag, whatever it held before.
        this.updateAmulet = false;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dim = dim;

        // updates Block
        world.func_147444_c(field_145851_c, field_145848_d, field_145849_e, portalSticky);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        // Retrieves Saved Block data upon Loading Map
        this.owner = nbt.func_74779_i("owner");
        this.portalName = nbt.func_74779_i("portalName");
        this.updateAmulet = nbt.func_74767_n("updateAmulet");
        // A tag lacking these keys reads back as zero, giving target 0,0,0 in dimension 0.
        this.x = nbt.func_74762_e("targetX");
        this.y = nbt.func_74762_e("targetY");
        this.z = nbt.func_74762_e("targetZ");
        this.dim = nbt.func_74762_e("dim");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        // The super call writes the tile's own id and position under keys of their own, which
        // these keys must not reuse.
        super.func_145841_b(nbt);

        // Saves required data to Block
        // The target has keys of its own: x, y and z are the tile's own position.
        nbt.func_74778_a("owner", this.owner);
        nbt.func_74778_a("portalName", this.portalName);
        nbt.func_74757_a("updateAmulet", this.updateAmulet);
        nbt.func_74768_a("targetX", this.x);
        nbt.func_74768_a("targetY", this.y);
        nbt.func_74768_a("targetZ", this.z);
        nbt.func_74768_a("dim", this.dim);
    }
}
