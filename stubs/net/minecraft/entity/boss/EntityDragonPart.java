// Stand-in for Minecraft's EntityDragonPart (the mod only tests living entities against it).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDragonPart extends EntityLivingBase
{
    public EntityDragonPart(World world)
    {
        super(world);
    }
}
