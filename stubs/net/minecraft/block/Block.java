// Stand-in for Minecraft's Block (with Forge's additions): properties, the hooks the world calls,
// drops, and the block registry by name.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block
{
    private static final Map<String, Block> REGISTRY = new LinkedHashMap<String, Block>();
    private static final Map<Block, Integer> IDS = new HashMap<Block, Integer>();

    protected final Material field_149764_J;
    protected float field_149782_v;
    protected int field_149784_t;
    public Block.SoundType field_149762_H = new SoundType("stone", 1.0F, 1.0F);
    public double field_149755_E = 1.0D;
    private String unlocalizedName = "";
    private String harvestTool;
    private int harvestLevel = -1;
    private CreativeTabs creativeTab;
    protected IIcon field_149761_L;

    public Block(Material material)
    {
        this.field_149764_J = material;
    }

    public static void register(String name, Block block)
    {
        int id = IDS.containsKey(block) ? IDS.get(block) : IDS.size();
        REGISTRY.put(name, block);
        IDS.put(block, id);
    }

    public static Block func_149684_b(String name)
    {
        // A name made only of digits is not read as an id here, whereas Minecraft falls back to
        // the block with that number.
        Block block = REGISTRY.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
        return block;
    }

    public static int func_149682_b(Block block)
    {
        Integer id = IDS.get(block);
        return id == null ? -1 : id;
    }

    public Material func_149688_o() { return field_149764_J; }

    public Block func_149711_c(float hardness)
    {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149715_a(float light)
    {
        field_149784_t = (int)(15.0F * light);
        return this;
    }

    public int func_149750_m() { return field_149784_t; }

    public void setHarvestLevel(String toolClass, int level)
    {
        harvestTool = toolClass;
        harvestLevel = level;
    }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        // Only maxY is kept, whereas Minecraft's setBlockBounds stores all six bounds for
        // collision and rendering.
        field_149755_E = maxY;
    }

    public Block func_149672_a(Block.SoundType sound)
    {
        field_149762_H = sound;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab)
    {
        creativeTab = tab;
        return this;
    }

    public Block func_149663_c(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public void func_149651_a(IIconRegister register)
    {
        // The icon is named by the unlocalized name here, whereas Minecraft registers the texture
        // name set for the block.
        field_149761_L = register.func_94245_a(unlocalizedName);
    }

    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

    public boolean func_149662_c() { return true; }

    public boolean func_149686_d() { return true; }

    public boolean func_149744_f() { return false; }

    public int func_149738_a(World world) { return 10; }

    public void func_149674_a(World world, int x, int y, int z, Random rand) {}

    public void func_149726_b(World world, int x, int y, int z) {}

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        if (hasTileEntity(meta)) world.func_147475_p(x, y, z);
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {}

    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}

    public void func_149734_b(World world, int x, int y, int z, Random rand) {}

    public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(this); }

    public int func_149745_a(Random rand) { return 1; }

    public int func_149692_a(int meta) { return 0; }

    public int func_149643_k(World world, int x, int y, int z) { return world.func_72805_g(x, y, z); }

    public Item func_149694_d(World world, int x, int y, int z) { return Item.func_150898_a(this); }

    public boolean hasTileEntity(int metadata) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, int metadata)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, metadata) : null;
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
    {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        int count = func_149745_a(world.field_73012_v);
        for (int i = 0; i < count; i++)
        {
            Item item = func_149650_a(metadata, world.field_73012_v, fortune);
            if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(metadata)));
        }
        return drops;
    }

    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
    {
        if (world.field_72995_K) return;
        for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
        {
            func_149642_a(world, x, y, z, stack);
        }
    }

    /**
     * The stack lands at the exact block centre, with no check of the doTileDrops game rule,
     * whereas Minecraft checks that rule, offsets the drop randomly within the block and delays
     * its pickup.
     */
    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
    {
        if (!world.field_72995_K)
        {
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
        }
    }

    public static class SoundType
    {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float frequency)
        {
            this.field_150501_a = name;
            this.field_150499_b = volume;
            this.field_150500_c = frequency;
        }

        public String func_150495_a() { return "dig." + field_150501_a; }

        public String func_150498_e() { return "step." + field_150501_a; }

        public String func_150496_b() { return func_150495_a(); }
    }
}
