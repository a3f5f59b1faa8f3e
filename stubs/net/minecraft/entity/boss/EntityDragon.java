// Stand-in for Minecraft's EntityDragon.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase
{
    public EntityDragon(World world)
    {
        // Only the parent constructor runs here; Minecraft's EntityDragon constructor also builds
        // the dragon's body parts, size and health.
        super(world);
    }
}
