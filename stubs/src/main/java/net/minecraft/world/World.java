// Stand-in for the host's World (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.world;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
    public final boolean field_72995_K;
    @SuppressWarnings("rawtypes")
    public final List field_72996_f = new ArrayList<Entity>();
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    /** Sounds played, as "name x y z volume pitch". */
    public final List<String> sounds = new ArrayList<String>();
    /** Explosions, as "x y z strength flaming smoking". */
    public final List<String> explosions = new ArrayList<String>();
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Set<Long> loadedChunks = new HashSet<Long>();
    private long worldTime;
    private long totalWorldTime;

    private final IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public boolean func_73149_a(int x, int z) {
            return loadedChunks.contains(((long) x << 32) ^ (z & 0xFFFFFFFFL));
        }

        @Override
        public void func_73158_c(int x, int z) {
            loadedChunks.add(((long) x << 32) ^ (z & 0xFFFFFFFFL));
        }
    };

    public World(int dimension, boolean remote) {
        field_73011_w = new WorldProvider(dimension);
        field_72995_K = remote;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) chunkProvider.func_73158_c(x, z);
        }
    }

    private static long key(int x, int y, int z) {
        // Twelve bits hold y, so a block at y -1 is stored and read back, where the real World
        // gives air outside 0 to 255.
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public Block func_147439_a(int x, int y, int z) {
        Block b = blocks.get(key(x, y, z));
        return b == null ? Blocks.field_150350_a : b;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = metadata.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    public void setBlock(int x, int y, int z, Block block, int meta) {
        blocks.put(key(x, y, z), block);
        metadata.put(key(x, y, z), meta);
    }

    public boolean func_147468_f(int x, int y, int z) {
        blocks.remove(key(x, y, z));
        metadata.remove(key(x, y, z));
        return true;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    /** Day is the first half of each 24000-tick day. */
    public boolean func_72935_r() {
        // The real World takes day from sky light, not from this split of the tick count.
        return worldTime % 24000 < 12000;
    }

    /** Adds the entity, unless a handler of the join event cancels it. */
    @SuppressWarnings("unchecked")
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        // No loaded-chunk check here; the real one refuses non-player entities in unloaded chunks.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        field_72996_f.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Object o : field_72996_f) {
            if (((Entity) o).func_145782_y() == id) return (Entity) o;
        }
        return null;
    }

    public IChunkProvider func_72863_F() {
        return chunkProvider;
    }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
        sounds.add(name + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
    }

    public void func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
        // Only recorded: no block breaks and nothing is hurt, unlike a real explosion.
        explosions.add(x + " " + y + " " + z + " " + strength + " " + flaming + " " + smoking);
    }

    /** The first block that is not air on the segment from start to end, or null. */
    public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean stopOnLiquid) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        // Samples every twentieth of a block, and stopOnLiquid is ignored, so liquids always stop
        // the trace, unlike the real one.
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 20) + 1;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 at = Vec3.func_72443_a(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
            int x = (int) Math.floor(at.field_72450_a);
            int y = (int) Math.floor(at.field_72448_b);
            int z = (int) Math.floor(at.field_72449_c);
            if (func_147439_a(x, y, z) != Blocks.field_150350_a) return new MovingObjectPosition(x, y, z, at);
        }
        return null;
    }

    /** One tick: the world's time, then every entity's update; dead entities leave the world. */
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, this));
        worldTime++;
        totalWorldTime++;
        for (Object o : new ArrayList<Object>(field_72996_f)) {
            Entity e = (Entity) o;
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(o -> ((Entity) o).field_70128_L);
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, this));
    }
}
