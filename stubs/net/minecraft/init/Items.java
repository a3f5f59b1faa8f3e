// Stand-in for Minecraft's Items: the vanilla items the mod's recipes use, registered by name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    /**
     * Only these ten items exist in this stub; each takes the next id from 256 in declaration
     * order, unlike vanilla's fixed item ids.
     */
    public static final Item field_151033_d = register("flint_and_steel", "flintAndSteel", new Item().func_77625_d(1));
    public static final Item field_151042_j = register("iron_ingot", "ingotIron", new Item());
    public static final Item field_151043_k = register("gold_ingot", "ingotGold", new Item());
    public static final Item field_151045_i = register("diamond", "diamond", new Item());
    public static final Item field_151061_bv = register("ender_eye", "eyeOfEnder", new Item());
    public static final Item field_151079_bi = register("ender_pearl", "enderPearl", new Item().func_77625_d(16));
    public static final Item field_151121_aF = register("paper", "paper", new Item());
    public static final Item field_151123_aH = register("slime_ball", "slimeball", new Item());
    public static final Item field_151137_ax = register("redstone", "redstone", new Item());
    public static final Item field_151166_bC = register("emerald", "emerald", new Item());

    private static Item register(String name, String unlocalizedName, Item item)
    {
        item.func_77655_b(unlocalizedName);
        Item.register("minecraft:" + name, item);
        return item;
    }
}
