// Stand-in for Minecraft's ItemStack: an item with a size, damage and NBT tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack
{
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item item;
    private int itemDamage;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int size) { this(block, size, 0); }

    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    public Item func_77973_b() { return item; }

    public boolean func_77942_o() { return field_77990_d != null; }

    public NBTTagCompound func_77978_p() { return field_77990_d; }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public int func_77960_j() { return itemDamage; }

    public void func_77964_b(int damage) { itemDamage = damage < 0 ? 0 : damage; }

    public int func_77958_k() { return item.func_77612_l(); }

    public int func_77976_d() { return item.getItemStackLimit(this); }

    public String func_77977_a() { return item.func_77667_c(this); }

    public int func_77988_m() { return item.func_77626_a(this); }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_151001_c(String name)
    {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_74764_b("display")) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public String func_82833_r()
    {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name"))
        {
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        // The fallback name comes from Forge's LanguageRegistry in en_US, where vanilla asks the
        // item for its display name through the current translation.
        return cpw.mods.fml.common.registry.LanguageRegistry.instance().getStringLocalization(func_77977_a() + ".name", "en_US");
    }

    /** The tooltip: the name, the item's own lines, then what Forge's ItemTooltipEvent handlers add. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced)
    {
        List<String> lines = new ArrayList<String>();
        // Vanilla also colours the name by rarity and adds the advanced id line, enchantments and
        // attribute modifiers; this stub adds none of these.
        lines.add(func_82833_r());
        item.func_77624_a(this, player, lines, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, advanced));
        return lines;
    }

    public void func_77980_a(World world, EntityPlayer player, int amount)
    {
        // Only calls the item's hook and ignores the amount; vanilla also counts the craft in the
        // player's statistics.
        item.func_77622_d(this, world, player);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag)
    {
        // The id and Damage are written as ints here; vanilla writes both as shorts, so tags from
        // this stub differ in type from vanilla ones.
        tag.func_74768_a("id", Item.func_150891_b(item));
        tag.func_74774_a("Count", (byte)field_77994_a);
        tag.func_74768_a("Damage", itemDamage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag)
    {
        Item item = Item.func_150899_d(tag.func_74762_e("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74762_e("Damage"));
        if (tag.func_74764_b("tag")) stack.field_77990_d = (NBTTagCompound)tag.func_74775_l("tag").func_74737_b();
        return stack;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b)
    {
        if (a == null || b == null) return a == b;
        return a.item == b.item && a.field_77994_a == b.field_77994_a && a.itemDamage == b.itemDamage
                && (a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d));
    }

    @Override
    public String toString() { return field_77994_a + "x" + func_77977_a() + "@" + itemDamage; }
}
