// Host stand-in: the part of Minecraft and FML that runs a mod. It loads a mod class for a side as
// FML does, starts the server (worlds 0, -1 and 1) and, for a single-player game, the client,
// logs players in on both sides, ticks, and does the player's hand, keyboard, screen and typed
// commands the way the game does them: client side first, then the server side, after which the
// client player's inventory takes the server's stacks (the game's inventory sync).
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiInput;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Host
{
    private static Class<?> loadedMod;

    public final MinecraftServer server;
    public final Minecraft client;
    public EntityPlayerMP player;
    public EntityPlayerSP clientPlayer;

    private Host(MinecraftServer server, Minecraft client)
    {
        this.server = server;
        this.client = client;
    }

    /**
     * Loads the mod for a side (once per JVM, as the game loads mods once), then starts a new
     * server, and for the client side a new client whose session is the given user's from the
     * start, as the launcher gives it, and tells the mod the server is starting.
     */
    public static Host start(Class<?> modClass, Side side, String user) throws Exception
    {
        FMLCommonHandler.instance().side = side;
        Minecraft client = side.isClient() ? new Minecraft(user) : null;
        if (client != null) TileEntityRendererDispatcher.field_147556_a.field_147553_e = client.field_71446_o;
        if (loadedMod == null)
        {
            loadedMod = modClass;
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            loadMod(modClass, side, new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent());
            // the game takes a while to load its world: what the mod started while loading has
            // finished before the first tick
            for (Thread started : Thread.getAllStackTraces().keySet())
            {
                if (!before.contains(started) && !started.isDaemon()) started.join(10000);
            }
        }
        MinecraftServer server = new MinecraftServer();
        if (client != null)
        {
            for (WorldServer world : server.worlds())
            {
                int dimension = world.field_73011_w.field_76574_g;
                client.worlds.put(dimension, new World(true, dimension));
                world.clientCopy = client.worlds.get(dimension);
            }
            client.field_71441_e = client.worlds.get(0);
        }
        callHandlers(modClass, new FMLServerStartingEvent());
        return new Host(server, client);
    }

    private static void loadMod(Class<?> modClass, Side side, Object... events) throws Exception
    {
        Mod mod = modClass.getAnnotation(Mod.class);
        Loader.loadedMods.add(mod.modid());
        GameRegistry.activeModId = mod.modid();
        Object instance = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            field.setAccessible(true);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
            if (field.isAnnotationPresent(Mod.Metadata.class))
            {
                ModMetadata meta = new ModMetadata();
                meta.modId = mod.modid();
                meta.name = mod.name();
                meta.version = mod.version();
                field.set(null, meta);
            }
        }
        for (Object event : events) callHandlers(modClass, event);
    }

    private static void callHandlers(Class<?> modClass, Object event) throws Exception
    {
        Object instance = null;
        for (Field field : modClass.getDeclaredFields())
        {
            if (field.isAnnotationPresent(Mod.Instance.class)) instance = field.get(null);
        }
        for (Method method : modClass.getDeclaredMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
            {
                method.invoke(instance, event);
            }
        }
    }

    /** Logs a player in: the client player first (single-player), then the server player joins. */
    public EntityPlayerMP login(String name)
    {
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP joining = new EntityPlayerMP(server, world, name);
        joining.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        server.func_71203_ab().field_72404_b.add(joining);
        if (client != null && clientPlayer == null)
        {
            clientPlayer = new EntityPlayerSP(client.field_71441_e, name);
            clientPlayer.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
            client.field_71439_g = clientPlayer;
            client.field_71441_e.func_72838_d(clientPlayer);
        }
        world.func_72838_d(joining);
        if (player == null) player = joining;
        return joining;
    }

    /**
     * Respawns the server player as the game does: a new player is built, Forge's PlayerEvent.Clone
     * hands it the old one, and it takes the old one's place in the player list and the world.
     */
    public EntityPlayerMP respawn()
    {
        EntityPlayerMP old = player;
        WorldServer world = server.func_71218_a(old.field_71093_bK);
        world.func_72973_f(old);
        server.func_71203_ab().field_72404_b.remove(old);
        player = new EntityPlayerMP(server, world, old.func_70005_c_());
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        server.func_71203_ab().field_72404_b.add(player);
        world.func_72838_d(player);
        return player;
    }

    /** One game tick: the server worlds' scheduled updates, the client player, then the server players. */
    public void tick()
    {
        for (WorldServer world : server.worlds()) world.tick();
        if (clientPlayer != null) clientPlayer.func_70071_h_();
        for (EntityPlayerMP each : new ArrayList<EntityPlayerMP>(server.func_71203_ab().field_72404_b)) each.func_70071_h_();
        sync();
    }

    public void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++) tick();
    }

    /** The game's inventory sync, for every player. */
    public void sync()
    {
        for (EntityPlayerMP each : server.func_71203_ab().field_72404_b) server.func_71203_ab().func_72385_f(each);
    }

    private List<EntityPlayer> sides()
    {
        List<EntityPlayer> sides = new ArrayList<EntityPlayer>();
        if (clientPlayer != null) sides.add(clientPlayer);
        sides.add(player);
        return sides;
    }

    /**
     * The sides of a hand action: the client acts first, and what its mod code sends the server
     * travels behind the action itself, so it arrives once the server side has acted.
     */
    private List<EntityPlayer> handSides()
    {
        SimpleNetworkWrapper.holdClientMessages();
        return sides();
    }

    private void handDone()
    {
        SimpleNetworkWrapper.deliverClientMessages();
        sync();
    }

    /** Puts a stack in the server player's selected hotbar slot; the client gets a copy. */
    public void hold(ItemStack stack)
    {
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
        sync();
    }

    public void sneak(boolean sneaking)
    {
        for (EntityPlayer each : sides()) each.func_70095_a(sneaking);
    }

    /** Both sides' player stands at a position, facing yaw and pitch. */
    public void moveTo(double x, double y, double z, float yaw, float pitch)
    {
        for (EntityPlayer each : sides()) each.func_70012_b(x, y, z, yaw, pitch);
    }

    /** Right-click with nothing targeted. */
    public void useItem()
    {
        for (EntityPlayer each : handSides())
        {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(each, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, each.field_70170_p));
            useHeld(each);
        }
        handDone();
    }

    private void useHeld(EntityPlayer each)
    {
        ItemStack stack = each.func_70694_bm();
        if (stack == null) return;
        ItemStack result = stack.func_77973_b().func_77659_a(stack, each.field_70170_p, each);
        if (result != stack || result.field_77994_a <= 0)
        {
            each.field_71071_by.func_70299_a(each.field_71071_by.field_70461_c, result.field_77994_a <= 0 ? null : result);
        }
    }

    /** Right-click on a block's side (0 bottom, 1 top, 2-5 the sides), placing an item block if held. */
    public void useItemOn(int x, int y, int z, int side)
    {
        for (EntityPlayer each : handSides())
        {
            World world = each.field_70170_p;
            ItemStack stack = each.func_70694_bm();
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(each, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world));
            if (stack != null && stack.func_77973_b().onItemUseFirst(stack, each, world, x, y, z, side, 0.5F, 0.5F, 0.5F))
            {
                dropEmpty(each);
                continue;
            }
            boolean used = false;
            if (!each.func_70093_af() || stack == null)
            {
                used = world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, each, side, 0.5F, 0.5F, 0.5F);
            }
            if (!used && stack != null) used = stack.func_77973_b().func_77648_a(stack, each, world, x, y, z, side, 0.5F, 0.5F, 0.5F);
            if (!used) useHeld(each);
            dropEmpty(each);
        }
        handDone();
    }

    private void dropEmpty(EntityPlayer each)
    {
        ItemStack stack = each.func_70694_bm();
        if (stack != null && stack.field_77994_a <= 0) each.field_71071_by.func_70299_a(each.field_71071_by.field_70461_c, null);
    }

    /** Right-click on an entity of the server world (the client uses its copy with the same id). */
    public void useItemOnEntity(Entity target)
    {
        for (EntityPlayer each : handSides())
        {
            Entity entity = each.field_70170_p.func_73045_a(target.func_145782_y());
            ItemStack stack = each.func_70694_bm();
            if (stack != null && entity instanceof EntityLivingBase)
            {
                stack.func_77973_b().func_111207_a(stack, each, (EntityLivingBase)entity);
            }
        }
        handDone();
    }

    /** Left-click on an entity of the server world. */
    public void hitEntity(Entity target)
    {
        for (EntityPlayer each : handSides())
        {
            Entity entity = each.field_70170_p.func_73045_a(target.func_145782_y());
            ItemStack stack = each.func_70694_bm();
            if (stack != null && entity != null) stack.func_77973_b().onLeftClickEntity(stack, each, entity);
        }
        handDone();
    }

    /** Lets go of the right mouse button: the item in use stops on both sides. */
    public void releaseUse()
    {
        for (EntityPlayer each : handSides()) each.func_71034_by();
        handDone();
    }

    /** Breaks a block: the client removes it, the server removes it and drops what it drops. */
    public void breakBlock(int x, int y, int z)
    {
        if (clientPlayer != null) clientPlayer.field_70170_p.func_147468_f(x, y, z);
        World world = player.field_70170_p;
        Block block = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        world.func_147468_f(x, y, z);
        block.func_149697_b(world, x, y, z, meta, 0);
        sync();
    }

    /** Walks onto a block: both sides' player stands on it and touches it. */
    public void walkOnto(int x, int y, int z)
    {
        for (EntityPlayer each : sides())
        {
            Block block = each.field_70170_p.func_147439_a(x, y, z);
            each.func_70012_b(x + 0.5D, y + block.field_149755_E, z + 0.5D, each.field_70177_z, each.field_70125_A);
            block.func_149670_a(each.field_70170_p, x, y, z, each);
        }
        sync();
    }

    /** The screen the client shows, or null. */
    public GuiScreen screen() { return client.field_71462_r; }

    /** Types text into the current screen. */
    public void type(String text)
    {
        for (char c : text.toCharArray()) GuiInput.key(screen(), c, 0);
        sync();
    }

    /** Presses a key (an LWJGL key number) in the current screen. */
    public void press(int keyCode)
    {
        GuiInput.key(screen(), keyCode == 28 ? '\r' : (char)0, keyCode);
        sync();
    }

    public List<GuiButton> buttons() { return GuiInput.buttons(screen()); }

    /** Clicks the current screen's button that shows this label. */
    public void click(String label)
    {
        for (GuiButton button : buttons())
        {
            if (button.field_146126_j.equals(label))
            {
                GuiInput.click(screen(), button.field_146128_h + 1, button.field_146129_i + 1);
                sync();
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    /** Runs a typed command line for a sender (a player, or the server console). */
    public void command(ICommandSender sender, String line)
    {
        server.func_71187_D().func_71556_a(sender, line);
        sync();
    }

    /** Crafts from a 3x3 grid, row by row; the crafted stack is handed to the player as the game does. */
    public ItemStack craft(ItemStack... grid)
    {
        InventoryCrafting crafting = new InventoryCrafting(3, 3);
        for (int i = 0; i < 9; i++) crafting.func_70299_a(i, grid[i]);
        ItemStack result = CraftingManager.func_77594_a().func_82787_a(crafting, player.field_70170_p);
        if (result != null) result.func_77980_a(player.field_70170_p, player, result.field_77994_a);
        return result;
    }

    /** The chat lines a player has received, without colour codes. */
    public static List<String> chat(EntityPlayer who)
    {
        List<String> lines = new ArrayList<String>();
        for (IChatComponent line : who.chat) lines.add(line.func_150260_c().replaceAll("\u00a7.", ""));
        return lines;
    }
}
