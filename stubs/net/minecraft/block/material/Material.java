// Stand-in for Minecraft's Material.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151578_c = new Material(false);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151573_f = new Material(false);
    public static final Material field_151586_h = new Material(true);
    public static final Material field_151587_i = new Material(true);
    public static final Material field_151595_p = new Material(false);
    public static final Material field_151575_d = new Material(false);
    public static final Material field_151592_s = new Material(false);
    public static final Material field_151588_w = new Material(false);

    private final boolean liquid;

    /**
     * Only liquidity is stored, whereas Minecraft's Material also carries solidity, replaceability
     * and map colour.
     */
    public Material(boolean liquid)
    {
        this.liquid = liquid;
    }

    public boolean func_76224_d() { return liquid; }
}
