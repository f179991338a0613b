// Stand-in for the host's ForgeChunkManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> CALLBACKS = new HashMap<Object, LoadingCallback>();
    /** Live tickets by dimension; they outlast the world objects, as tickets saved with a world. */
    private static final Map<Integer, List<Ticket>> TICKETS = new HashMap<Integer, List<Ticket>>();

    public enum Type { NORMAL, ENTITY }

    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public static class Ticket {
        public final Object mod;
        public World world;
        public final Set<ChunkCoordIntPair> chunks = new HashSet<ChunkCoordIntPair>();

        Ticket(Object mod, World world) {
            this.mod = mod;
            this.world = world;
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
        CALLBACKS.put(mod, callback);
    }

    /** A new ticket, or null for a mod that has set no callback. */
    public static Ticket requestTicket(Object mod, World world, Type type) {
        if (!CALLBACKS.containsKey(mod)) {
            return null;
        }
        Ticket ticket = new Ticket(mod, world);
        TICKETS.computeIfAbsent(world.field_73011_w.field_76574_g, d -> new ArrayList<Ticket>()).add(ticket);
        return ticket;
    }

    public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        // No chunk limit here; a ticket in the game drops its oldest chunk once it holds more than
        // its limit.
        ticket.chunks.add(chunk);
        ticket.world.func_72863_F().func_73158_c(chunk.chunkXPos, chunk.chunkZPos);
    }

    public static void releaseTicket(Ticket ticket) {
        List<Ticket> tickets = TICKETS.get(ticket.world.field_73011_w.field_76574_g);
        if (tickets != null) tickets.remove(ticket);
    }

    /** The chunks that the live tickets of this world's dimension hold loaded. */
    public static Set<ChunkCoordIntPair> getForcedChunks(World world) {
        Set<ChunkCoordIntPair> forced = new HashSet<ChunkCoordIntPair>();
        for (Ticket t : TICKETS.getOrDefault(world.field_73011_w.field_76574_g, new ArrayList<Ticket>())) forced.addAll(t.chunks);
        return forced;
    }

    /** A world loads: each mod's callback gets that mod's tickets saved from before. */
    public static void loadWorld(World world) {
        List<Ticket> saved = new ArrayList<Ticket>(TICKETS.getOrDefault(world.field_73011_w.field_76574_g, new ArrayList<Ticket>()));
        for (Map.Entry<Object, LoadingCallback> cb : CALLBACKS.entrySet()) {
            List<Ticket> mine = new ArrayList<Ticket>();
            for (Ticket t : saved) {
                if (t.mod == cb.getKey()) {
                    t.world = world;
                    mine.add(t);
                }
            }
            if (!mine.isEmpty()) cb.getValue().ticketsLoaded(mine, world);
        }
    }
}
