// Stand-in for Minecraft's Item (with Forge's additions): properties, the hooks the player's hand
// calls, and the item registry by name and id.
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item
{
    private static final Map<String, Item> REGISTRY = new LinkedHashMap<String, Item>();
    private static final Map<Item, Integer> IDS = new HashMap<Item, Integer>();
    private static final Map<Integer, Item> BY_ID = new HashMap<Integer, Item>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    protected int field_77777_bU = 64;
    private int maxDamage;
    private String unlocalizedName = "";
    private CreativeTabs tabToDisplayOn;
    protected IIcon field_77791_bV;

    public static void register(String name, Item item)
    {
        // Ids are handed out from 256 in registration order, so a new item takes 256 plus the
        // number already registered; registering the same item again under another name keeps its
        // first id. Vanilla items have fixed ids instead.
        int id = IDS.containsKey(item) ? IDS.get(item) : IDS.size() + 256;
        REGISTRY.put(name, item);
        IDS.put(item, id);
        BY_ID.put(id, item);
        if (item instanceof ItemBlock) BLOCK_ITEMS.put(((ItemBlock)item).field_150939_a, item);
    }

    public static Item func_150898_a(Block block) { return BLOCK_ITEMS.get(block); }

    public static int func_150891_b(Item item)
    {
        Integer id = IDS.get(item);
        return id == null ? 0 : id;
    }

    public static Item func_150899_d(int id) { return BY_ID.get(id); }

    public static Item func_111206_d(String name) { return REGISTRY.get(name); }

    public Item func_77625_d(int size)
    {
        field_77777_bU = size;
        return this;
    }

    public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }

    public Item func_77656_e(int damage)
    {
        maxDamage = damage;
        return this;
    }

    public int func_77612_l() { return maxDamage; }

    public Item func_77637_a(CreativeTabs tab)
    {
        tabToDisplayOn = tab;
        return this;
    }

    public Item func_77655_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    public void func_94581_a(IIconRegister register)
    {
        // Looks the icon up by the unlocalized name, where the real Item uses its icon string.
        field_77791_bV = register.func_94245_a(unlocalizedName);
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase entity) { return false; }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {}

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int count) {}

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {}

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}

    public int func_77626_a(ItemStack stack) { return 0; }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.none; }
}
