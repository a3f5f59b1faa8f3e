// Stand-in for Minecraft's EntityPlayer: inventory, capabilities, experience, received chat, the
// item in use, and a tick that runs item use (posting Forge's PlayerUseItemEvent.Tick), held-item
// updates, movement, contact with the block the player stands in, and FML's PlayerTickEvent.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    /** Chat lines this player has received, in order. */
    public final List<IChatComponent> chat = new ArrayList<IChatComponent>();
    /** The inventory of the chest screen the player has open, or null. */
    public IInventory openInventory;
    private final String username;
    private final FoodStats foodStats = new FoodStats();
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World world, String username)
    {
        super(world);
        this.username = username;
    }

    public String func_70005_c_() { return username; }

    public String getDisplayName() { return username; }

    public void func_145747_a(IChatComponent message) { chat.add(message); }

    public void func_146105_b(IChatComponent message) { func_145747_a(message); }

    @Override
    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    public ItemStack func_82169_q(int slot) { return field_71071_by.field_70460_b[slot]; }

    @Override
    public ItemStack func_71124_b(int slot) { return slot == 0 ? func_70694_bm() : func_82169_q(slot - 1); }

    @Override
    public void func_70062_b(int slot, ItemStack stack)
    {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    /** Drops a stack from the player's eyes into its world, as the game does; nothing for no stack. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly)
    {
        if (stack == null) return null;
        // The randomly argument is ignored, and unlike Minecraft the item gets no throw motion or
        // pickup delay.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public FoodStats func_71024_bL() { return foodStats; }

    public void func_71007_a(IInventory inventory) { openInventory = inventory; }

    public int func_71050_bK()
    {
        return field_71068_ca >= 30 ? 62 + (field_71068_ca - 30) * 7 : (field_71068_ca >= 15 ? 17 + (field_71068_ca - 15) * 3 : 17);
    }

    public void func_71023_q(int amount)
    {
        // Unlike Minecraft, the amount is not capped to keep the total within int range, and no
        // score is added.
        field_71067_cb += amount;
        field_71106_cc += (float)amount / (float)func_71050_bK();
        while (field_71106_cc >= 1.0F)
        {
            float over = (field_71106_cc - 1.0F) * func_71050_bK();
            field_71068_ca++;
            field_71106_cc = over / func_71050_bK();
        }
    }

    public void func_71008_a(ItemStack stack, int duration)
    {
        // Forge posts PlayerUseItemEvent.Start here, which can change or cancel the duration; this
        // stub posts nothing.
        if (stack != itemInUse)
        {
            itemInUse = stack;
            itemInUseCount = duration;
        }
    }

    public ItemStack func_71011_bu() { return itemInUse; }

    public boolean func_71039_bw() { return itemInUse != null; }

    public void func_71041_bz()
    {
        itemInUse = null;
        itemInUseCount = 0;
    }

    public void func_71034_by()
    {
        if (itemInUse != null && !MinecraftForge.EVENT_BUS.post(new PlayerUseItemEvent.Stop(this, itemInUse, itemInUseCount)))
        {
            itemInUse.func_77973_b().func_77615_a(itemInUse, field_70170_p, this, itemInUseCount);
        }
        func_71041_bz();
    }

    @Override
    public void func_70071_h_()
    {
        if (itemInUse != null)
        {
            if (itemInUse == field_71071_by.func_70448_g())
            {
                PlayerUseItemEvent.Tick event = new PlayerUseItemEvent.Tick(this, itemInUse, itemInUseCount);
                MinecraftForge.EVENT_BUS.post(event);
                itemInUseCount = event.duration;
                // Where Minecraft calls onItemUseFinish, running the item's finished-use action,
                // this stub only clears the item in use.
                if (itemInUse != null && itemInUseCount > 0)
                {
                    itemInUse.func_77973_b().onUsingTick(itemInUse, this, itemInUseCount);
                    if (--itemInUseCount == 0) func_71041_bz();
                }
                else func_71041_bz();
            }
            else func_71041_bz();
        }
        for (int slot = 0; slot < field_71071_by.field_70462_a.length; slot++)
        {
            ItemStack stack = field_71071_by.field_70462_a[slot];
            if (stack != null) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, slot, slot == field_71071_by.field_70461_c);
        }
        super.func_70071_h_();
        int x = MathHelper.func_76128_c(field_70165_t), y = MathHelper.func_76128_c(field_70163_u + 0.001D), z = MathHelper.func_76128_c(field_70161_v);
        // Only the block at the feet is touched; Minecraft checks each block the bounding box
        // overlaps.
        field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(this));
    }
}
