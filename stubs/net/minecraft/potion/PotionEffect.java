// Stand-in for Minecraft's PotionEffect: an effect active on a living entity.
package net.minecraft.potion;

public class PotionEffect
{
}
