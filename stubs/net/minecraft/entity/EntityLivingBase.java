// Stand-in for Minecraft's EntityLivingBase: health, equipment, potion effects and a ray trace
// along the look vector.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    private final ItemStack[] equipment = new ItemStack[5];
    private final Map<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
    private final Random rand = new Random();
    private float health = 20.0F;

    public EntityLivingBase(World world)
    {
        super(world);
    }

    /**
     * Caps at a fixed 20, not at the entity's max-health attribute as in Minecraft.
     */
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, 20.0F)); }

    public Random func_70681_au() { return rand; }

    public Collection func_70651_bq() { return activePotionsMap.values(); }

    public ItemStack func_70694_bm() { return equipment[0]; }

    public ItemStack func_71124_b(int slot) { return equipment[slot]; }

    @Override
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }

    public void func_70634_a(double x, double y, double z)
    {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public MovingObjectPosition func_70614_a(double distance, float partialTicks)
    {
        float yaw = field_70177_z * (float)Math.PI / 180.0F;
        float pitch = field_70125_A * (float)Math.PI / 180.0F;
        double lookX = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
        double lookY = -MathHelper.func_76126_a(pitch);
        double lookZ = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
        double eyeY = field_70163_u + func_70047_e();
        // Unlike Minecraft's exact block trace, this samples every 0.05 blocks, and the side comes
        // from the larger horizontal look component, never top or bottom.
        for (double d = 0; d <= distance; d += 0.05D)
        {
            int x = MathHelper.func_76128_c(field_70165_t + lookX * d);
            int y = MathHelper.func_76128_c(eyeY + lookY * d);
            int z = MathHelper.func_76128_c(field_70161_v + lookZ * d);
            if (field_70170_p.func_147439_a(x, y, z) != Blocks.field_150350_a)
            {
                int side = Math.abs(lookX) >= Math.abs(lookZ) ? (lookX > 0 ? 4 : 5) : (lookZ > 0 ? 2 : 3);
                return new MovingObjectPosition(x, y, z, side);
            }
        }
        return null;
    }
}
