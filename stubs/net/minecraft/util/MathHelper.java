// Stand-in for Minecraft's MathHelper.
package net.minecraft.util;

public class MathHelper
{
    /**
     * Exact here; the game reads a lookup table instead.
     */
    public static float func_76126_a(float value) { return (float)Math.sin(value); }

    public static float func_76134_b(float value) { return (float)Math.cos(value); }

    public static int func_76128_c(double value) { return (int)Math.floor(value); }

    public static double func_151237_a(double value, double min, double max)
    {
        return value < min ? min : (value > max ? max : value);
    }
}
