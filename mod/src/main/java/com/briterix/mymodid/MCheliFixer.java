/*
 * At the start of each world tick, and only when the world's field_72995_K flag is false, finds
 * every loaded entity whose lowercased class name contains "mcheli". Each such entity gets its own
 * ForgeChunkManager ticket, kept in activeTickets, and the chunk under its current position is
 * forced. A second pass over the same map releases the ticket and drops the entry once the
 * entity's field_70128_L flag is set; tickets are released only there.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class MCheliFixer {

    // Список активных билетов
    private HashMap<Entity, ForgeChunkManager.Ticket> activeTickets = new HashMap<>();

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.START || event.world.field_72995_K) {
            return;
        }

        World world = event.world;

        // 1. Проверяем все сущности в мире
        for (int i = 0; i < world.field_72996_f.size(); i++) {
            Entity entity = (Entity) world.field_72996_f.get(i);

            // 2. Если это Mcheli сущность
            if (entity.getClass().getName().toLowerCase().contains("mcheli")) {

                // 3. Если для нее еще нет билета - создаем
                if (!activeTickets.containsKey(entity)) {
                    ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(MyMod.instance, world, ForgeChunkManager.Type.NORMAL);
                    if (ticket != null) {
                        activeTickets.put(entity, ticket);
                    }
                }

                // 4. Обновляем чанк, под которым находится ракета
                ForgeChunkManager.Ticket ticket = activeTickets.get(entity);
                if (ticket != null) {
                    // Shifting right by four turns a block coordinate into a chunk index, rounding
                    // toward negative infinity: 35 gives 2 and -1 gives -1.
                    int chunkX = MathHelper.func_76128_c(entity.field_70165_t) >> 4;
                    int chunkZ = MathHelper.func_76128_c(entity.field_70161_v) >> 4;
                    ForgeChunkManager.forceChunk(ticket, new ChunkCoordIntPair(chunkX, chunkZ));
                }
            }
        }

        // 5. Чистим список: если ракеты погибли, освобождаем их чанки
        Iterator<Map.Entry<Entity, ForgeChunkManager.Ticket>> it = activeTickets.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Entity, ForgeChunkManager.Ticket> entry = it.next();
            Entity rocket = entry.getKey();

            if (rocket.field_70128_L) {
                ForgeChunkManager.releaseTicket(entry.getValue());
                it.remove();
            }
        }
    }
}
