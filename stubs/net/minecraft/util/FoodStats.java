// Stand-in for Minecraft's FoodStats: food level and saturation.
package net.minecraft.util;

public class FoodStats
{
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;

    public int func_75116_a() { return foodLevel; }

    public void func_75114_a(int level) { foodLevel = level; }

    public float func_75115_e() { return foodSaturationLevel; }

    public void func_75119_b(float level) { foodSaturationLevel = level; }
}
