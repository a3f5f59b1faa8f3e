// Small working replacement for CoFH's ItemEnergyContainer: an item that stores RF in its stack's
// NBT int "Energy", receiving and giving at most its per-call limits.
package cofh.api.energy;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Unlike CoFH's class, this stub implements no IEnergyContainerItem and has only the
 * three-argument constructor.
 */
public class ItemEnergyContainer extends Item
{
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    public ItemEnergyContainer(int capacity, int maxReceive, int maxExtract)
    {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate)
    {
        if (container.field_77990_d == null) container.field_77990_d = new NBTTagCompound();
        int energy = container.field_77990_d.func_74762_e("Energy");
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) container.field_77990_d.func_74768_a("Energy", energy + received);
        return received;
    }

    public int extractEnergy(ItemStack container, int maxExtract, boolean simulate)
    {
        if (container.field_77990_d == null || !container.field_77990_d.func_74764_b("Energy")) return 0;
        int energy = container.field_77990_d.func_74762_e("Energy");
        int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate) container.field_77990_d.func_74768_a("Energy", energy - extracted);
        return extracted;
    }

    public int getEnergyStored(ItemStack container)
    {
        return container.field_77990_d == null ? 0 : container.field_77990_d.func_74762_e("Energy");
    }

    public int getMaxEnergyStored(ItemStack container) { return capacity; }
}
