// Stand-in for Minecraft's World: blocks with metadata, tile entities, scheduled block updates,
// redstone power from neighbours, entities, and the sounds, particles and crack overlays a driver
// can read. A server world copies each block change to the client world of its dimension, as the
// game's block sync does; block hooks (break, added, updates) run on the server side only.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World
{
    public final boolean field_72995_K;
    public WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    public final Profiler field_72984_F = new Profiler();
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    private final WorldInfo worldInfo = new WorldInfo();

    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final List<int[]> scheduled = new ArrayList<int[]>();
    private final List<Block> scheduledBlocks = new ArrayList<Block>();
    private long worldTime = 0;

    /** Sounds played and particles spawned, by name, in order. */
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> particles = new ArrayList<String>();
    /** Crack progress shown on blocks, by position. */
    public final Map<Long, Integer> blockDamage = new HashMap<Long, Integer>();
    /** Light reaching every position from the sky; blocks that give light add their own. */
    public int skyLight = 15;
    /** The client world that this server world's block changes are copied to. */
    public World clientCopy;

    public World(boolean isRemote, int dimension)
    {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    public static long key(int x, int y, int z)
    {
        return ((long)x & 0x3FFFFFFL) << 38 | ((long)y & 0xFFFL) << 26 | ((long)z & 0x3FFFFFFL);
    }

    public WorldInfo func_72912_H() { return worldInfo; }

    public Block func_147439_a(int x, int y, int z)
    {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z) == Blocks.field_150350_a; }

    public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }

    public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

    /**
     * The flags are ignored, so neighbours are never told of the change, while the game notifies
     * them when flag 1 is set; only y is range-checked, where the game also refuses x or z beyond
     * 30,000,000.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        if (y < 0 || y >= 256) return false;
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old != block)
        {
            if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
            else func_147475_p(x, y, z);
        }
        store(x, y, z, block, meta);
        if (old != block && !field_72995_K) block.func_149726_b(this, x, y, z);
        if (clientCopy != null) clientCopy.copyBlock(this, x, y, z);
        // True even when the same block and metadata were already there; the game returns false in
        // that case.
        return true;
    }

    private void store(int x, int y, int z, Block block, int meta)
    {
        long pos = key(x, y, z);
        if (block == Blocks.field_150350_a)
        {
            blocks.remove(pos);
            metadata.remove(pos);
        }
        else
        {
            blocks.put(pos, block);
            metadata.put(pos, meta);
        }
        if (block.hasTileEntity(meta) && func_147438_o(x, y, z) == null)
        {
            TileEntity tile = block.createTileEntity(this, meta);
            if (tile != null) func_147455_a(x, y, z, tile);
        }
    }

    private void copyBlock(World server, int x, int y, int z)
    {
        Block block = server.func_147439_a(x, y, z);
        if (func_147439_a(x, y, z) != block) func_147475_p(x, y, z);
        store(x, y, z, block, server.func_72805_g(x, y, z));
    }

    public TileEntity func_147438_o(int x, int y, int z) { return tileEntities.get(key(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity tile)
    {
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tileEntities.put(key(x, y, z), tile);
    }

    /**
     * Drops the tile entity without invalidating it, unlike the game's removeTileEntity.
     */
    public void func_147475_p(int x, int y, int z) { tileEntities.remove(key(x, y, z)); }

    public void func_147444_c(int x, int y, int z, Block block)
    {
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] side : sides)
        {
            func_147439_a(x + side[0], y + side[1], z + side[2]).func_149695_a(this, x + side[0], y + side[1], z + side[2], block);
        }
    }

    public void func_147464_a(int x, int y, int z, Block block, int delay)
    {
        if (field_72995_K) return;
        for (int i = 0; i < scheduled.size(); i++)
        {
            int[] entry = scheduled.get(i);
            if (entry[0] == x && entry[1] == y && entry[2] == z && scheduledBlocks.get(i) == block) return;
        }
        scheduled.add(new int[] {x, y, z, (int)(worldTime + delay)});
        scheduledBlocks.add(block);
    }

    /** One world tick: the clock advances and the block updates that are due run. */
    public void tick()
    {
        worldTime++;
        List<int[]> due = new ArrayList<int[]>();
        List<Block> dueBlocks = new ArrayList<Block>();
        for (int i = scheduled.size() - 1; i >= 0; i--)
        {
            if (scheduled.get(i)[3] <= worldTime)
            {
                due.add(0, scheduled.remove(i));
                dueBlocks.add(0, scheduledBlocks.remove(i));
            }
        }
        for (int i = 0; i < due.size(); i++)
        {
            int[] entry = due.get(i);
            if (func_147439_a(entry[0], entry[1], entry[2]) == dueBlocks.get(i))
            {
                dueBlocks.get(i).func_149674_a(this, entry[0], entry[1], entry[2], field_73012_v);
            }
        }
    }

    public void func_147443_d(int entityId, int x, int y, int z, int progress)
    {
        if (progress < 0 || progress >= 10) blockDamage.remove(key(x, y, z));
        else blockDamage.put(key(x, y, z), progress);
    }

    /**
     * True when any neighbour can provide power at all; the game instead checks the power level
     * each side actually gives, including power passed through solid blocks.
     */
    public boolean func_72864_z(int x, int y, int z)
    {
        return func_147439_a(x - 1, y, z).func_149744_f() || func_147439_a(x + 1, y, z).func_149744_f()
                || func_147439_a(x, y - 1, z).func_149744_f() || func_147439_a(x, y + 1, z).func_149744_f()
                || func_147439_a(x, y, z - 1).func_149744_f() || func_147439_a(x, y, z + 1).func_149744_f();
    }

    public int func_72883_k(int x, int y, int z)
    {
        return Math.max(skyLight, func_147439_a(x, y, z).func_149750_m());
    }

    public boolean func_72838_d(Entity entity)
    {
        // A cancelled event refuses players too; Forge's spawnEntityInWorld still spawns a player
        // whose join event was cancelled.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add(entity);
        if (clientCopy != null && !(entity instanceof EntityPlayer))
        {
            try
            {
                Entity copy = entity.getClass().getConstructor(World.class).newInstance(clientCopy);
                copy.func_145769_d(entity.func_145782_y());
                copy.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
                clientCopy.func_72838_d(copy);
            }
            catch (ReflectiveOperationException e)
            {
                // an entity the client cannot build is not tracked there
            }
        }
        return true;
    }

    public Entity func_73045_a(int id)
    {
        for (Object entity : field_72996_f)
        {
            if (((Entity)entity).func_145782_y() == id) return (Entity)entity;
        }
        return null;
    }

    public EntityPlayer func_72924_a(String name)
    {
        for (Object player : field_73010_i)
        {
            if (((EntityPlayer)player).func_70005_c_().equals(name)) return (EntityPlayer)player;
        }
        return null;
    }

    public void func_72973_f(Entity entity)
    {
        entity.func_70106_y();
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /**
     * Only copies the current position into three fields; the game's version also runs the
     * entity's update.
     */
    public void func_72866_a(Entity entity, boolean force)
    {
        entity.field_70169_q = entity.field_70165_t;
        entity.field_70167_r = entity.field_70163_u;
        entity.field_70166_s = entity.field_70161_v;
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) { particles.add(name); }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) { sounds.add(name); }

    public void func_72956_a(Entity entity, String name, float volume, float pitch) { sounds.add(name); }
}
