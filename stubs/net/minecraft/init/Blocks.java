// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its tests use, registered under
// their game names with their item forms.
package net.minecraft.init;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Minecraft's Blocks looks each of these up in the block registry that Block fills; here this
 * class builds and registers them itself, so each block behaves only as set below.
 */
public class Blocks
{
    public static final Block field_150350_a = register("air", "air", new Block(Material.field_151579_a)
    {
        public boolean func_149662_c() { return false; }

        public int func_149745_a(Random rand) { return 0; }
    });
    public static final Block field_150347_e = register("cobblestone", "stonebrick", new Block(Material.field_151576_e));
    public static final Block field_150348_b = register("stone", "stone", new Block(Material.field_151576_e)
    {
        public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(field_150347_e); }
    });
    public static final Block field_150346_d = register("dirt", "dirt", new Block(Material.field_151578_c));
    public static final Block field_150344_f = register("planks", "wood", new Block(Material.field_151575_d));
    public static final Block field_150354_m = register("sand", "sand", new Block(Material.field_151595_p));
    public static final Block field_150351_n = register("gravel", "gravel", new Block(Material.field_151595_p));
    public static final Block field_150359_w = register("glass", "glass", new Block(Material.field_151592_s));
    public static final Block field_150343_Z = register("obsidian", "obsidian", new Block(Material.field_151576_e));
    public static final Block field_150432_aD = register("ice", "ice", new Block(Material.field_151588_w));
    public static final Block field_150403_cj = register("packed_ice", "icePacked", new Block(Material.field_151588_w));
    public static final Block field_150405_ch = register("hardened_clay", "clayHardened", new Block(Material.field_151576_e));
    public static final Block field_150435_aG = register("clay", "clay", new Block(Material.field_151578_c));
    public static final Block field_150410_aZ = register("glass_pane", "thinGlass", new Block(Material.field_151592_s));
    public static final Block field_150415_aT = register("trapdoor", "trapdoor", new Block(Material.field_151575_d));
    public static final Block field_150431_aC = register("snow_layer", "snow", new Block(Material.field_151588_w));
    public static final Block field_150443_bT = register("heavy_weighted_pressure_plate", "weightedPlate_heavy", new Block(Material.field_151573_f));
    public static final Block field_150451_bX = register("redstone_block", "blockRedstone", new Block(Material.field_151573_f)
    {
        public boolean func_149744_f() { return true; }
    });
    public static final Block field_150355_j = register("water", "water", new Block(Material.field_151586_h));
    public static final Block field_150353_l = register("lava", "lava", new Block(Material.field_151587_i));

    private static Block register(String name, String unlocalizedName, Block block)
    {
        block.func_149663_c(unlocalizedName);
        Block.register("minecraft:" + name, block);
        if (block.func_149688_o() != Material.field_151579_a && !block.func_149688_o().func_76224_d())
        {
            Item.register("minecraft:" + name, new ItemBlock(block));
        }
        return block;
    }
}
