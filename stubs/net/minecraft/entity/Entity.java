// Stand-in for Minecraft's Entity (with Forge's extended properties): id, position, motion, flags
// and the world it is in. Constructing one posts EntityEvent.EntityConstructing.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    private static int nextEntityID = 0;

    private int field_145783_c;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB();
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public boolean field_70160_al;
    public int field_71088_bW;
    public int field_71093_bK;
    public Entity field_70154_o;
    /** In water or rain. */
    public boolean wet;
    private boolean sneaking;
    private boolean invisible;
    private int fire;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

    public Entity(World world)
    {
        this.field_145783_c = nextEntityID++;
        this.field_70170_p = world;
        if (world != null) this.field_71093_bK = world.field_73011_w.field_76574_g;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public int func_145782_y() { return field_145783_c; }

    public void func_145769_d(int id) { field_145783_c = id; }

    /**
     * Gives the Java class's simple name; Minecraft gives the translated name registered for the
     * entity.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }

    public void func_70107_b(double x, double y, double z)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        field_70121_D.setBounds(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y;
        field_70166_s = field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70029_a(World world) { field_70170_p = world; }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    public void func_70024_g(double x, double y, double z)
    {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
        field_70160_al = true;
    }

    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    /**
     * Returns the flag as set; Minecraft works it out from water and rain where the entity is.
     */
    public boolean func_70026_G() { return wet; }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneak) { sneaking = sneak; }

    public boolean func_70115_ae() { return field_70154_o != null; }

    public void func_82142_c(boolean invisible) { this.invisible = invisible; }

    public boolean func_82150_aj() { return invisible; }

    public void func_70062_b(int slot, ItemStack stack) {}

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
    {
        // A key already in use is overwritten here; Forge instead appends a number to make it
        // unique and returns that new key.
        extendedProperties.put(identifier, properties);
        properties.init(this, field_70170_p);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) { return extendedProperties.get(identifier); }

    /** One tick of movement: the entity moves by its motion, which then slows down. */
    public void func_70071_h_()
    {
        // Unlike Minecraft's base update, this moves the entity by its motion with no block
        // collisions or gravity; a motion of 1.0 then becomes 0.6.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        if (fire > 0) fire--;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.6D;
        field_70181_x *= 0.6D;
        field_70179_y *= 0.6D;
    }
}
