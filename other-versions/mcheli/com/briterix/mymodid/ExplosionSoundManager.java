/*
 * Turns the disappearance of tracked shells, rockets and missiles into distance-dependent
 * explosion sounds for players. onEntityJoin picks entities by keywords in their class name,
 * derives a weapon name, and records the entity id with its position and world in
 * trackedProjectiles. At each server tick start, onServerTick ages recentExplosions and refreshes
 * live entries. For entries that are gone or flagged dead, it calls triggerSound at the last
 * stored position unless isDuplicate finds a recent explosion nearby. triggerSound queues a
 * delayed sound per player, and the queue is counted down later in that tick and sent through
 * MyMod.NETWORK.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class ExplosionSoundManager {

    // Время последнего звука ядерного взрыва
    private long lastNukeSoundTriggeredTime = 0;
    /**
     * Both nuke timestamps are wall-clock milliseconds set together in triggerSound: the one above
     * limits nuke sounds to one per 10000 ms, and this one mutes nearby ordinary explosions for
     * 15000 ms.
     */
    private long lastNukeTime = 0; // Для приглушения мелких взрывов после ЯО

    /**
     * Only the horizontal position of the last nuke is kept, so the muted area is a vertical
     * column.
     */
    private double lastNukeX = 0;
    private double lastNukeZ = 0;

    private static final Random random = new Random();

    /**
     * ticksLeft counts server ticks, and the sound is sent once it reaches zero or below.
     */
    private static class PendingSound {
        EntityPlayer player;
        String soundName;
        int ticksLeft;

        PendingSound(EntityPlayer p, String s, int t) {
            this.player = p;
            this.soundName = s;
            this.ticksLeft = t;
        }
    }

    private static class LastPos {
        double x, y, z;
        String weaponName;
        World world;

        LastPos(double x, double y, double z, String n, World world) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.weaponName = n;
            this.world = world;
        }
    }

    private static class RecentExplosion {
        double x, y, z;
        int timeout;

        RecentExplosion(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
            // Each site blocks duplicates for the tick it is added and the next four ticks: the
            // countdown runs 4, 3, 2, 1 and the entry is removed at 0, before that tick's
            // projectile check.
            this.timeout = 5;
        }
    }

    private List<PendingSound> queue = new ArrayList<PendingSound>();
    /**
     * Keyed by entity id, so a second join with the same id replaces the earlier record.
     */
    private Map<Integer, LastPos> trackedProjectiles = new HashMap<Integer, LastPos>();
    private List<RecentExplosion> recentExplosions = new ArrayList<RecentExplosion>();

    @SubscribeEvent
    public void onEntityJoin(EntityJoinWorldEvent event) {
        if (event.world.field_72995_K)
            return;
        Entity e = event.entity;
        if (e == null)
            return;

        String className = e.getClass().getName().toLowerCase();

        // The exclusion list is checked first, so a class name containing both "rocket" and
        // "debris" is never tracked.
        if (className.contains("flare") || className.contains("bullet") || className.contains("particle") ||
            className.contains("rubble") || className.contains("debris") || className.contains("meteor") ||
            className.contains("fragment")) {
            return;
        }

        if (className.contains("shell") || className.contains("rocket") || className.contains("missile") ||
            className.contains("mcheli") || className.contains("hbm")) {

            String foundName = "unknown";

            try {
                NBTTagCompound nbt = new NBTTagCompound();
                // Writes the entity's own save data into a fresh compound to read WeaponName. That
                // value wins over the same key in the Forge entity data, and the simple class name
                // is the last choice and also the result of any exception.
                e.func_70109_d(nbt);
                String nbtWeapon = nbt.func_74779_i("WeaponName");
                NBTTagCompound forgeData = e.getEntityData();
                String forgeWeapon = forgeData.func_74779_i("WeaponName");

                if (nbtWeapon != null && !nbtWeapon.isEmpty()) {
                    foundName = nbtWeapon.toLowerCase();
                } else if (forgeWeapon != null && !forgeWeapon.isEmpty()) {
                    foundName = forgeWeapon.toLowerCase();
                } else {
                    foundName = e.getClass().getSimpleName().toLowerCase();
                }
            } catch (Exception err) {
                foundName = e.getClass().getSimpleName().toLowerCase();
            }

            // Если это ядерный снаряд, присваиваем ему наш специальный кастомный код
            if (foundName.contains("nuclear") || foundName.contains("nuke") ||
                foundName.contains("tier4") || foundName.contains("fatman") ||
                foundName.contains("trinity") || className.contains("nuclear") ||
                className.contains("nuke")) {

                // Every nuclear match collapses to this one code, which isDuplicate, triggerSound
                // and the muting check compare against.
                foundName = "custom_universal_nuke";
            }

            trackedProjectiles.put(e.func_145782_y(), new LastPos(e.field_70165_t, e.field_70163_u, e.field_70161_v, foundName, event.world));
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.START)
            return;

        Iterator<RecentExplosion> rex = recentExplosions.iterator();
        while (rex.hasNext()) {
            RecentExplosion re = rex.next();
            re.timeout--;
            if (re.timeout <= 0)
                rex.remove();
        }

        Iterator<Map.Entry<Integer, LastPos>> projectileIt = trackedProjectiles.entrySet().iterator();
        while (projectileIt.hasNext()) {
            Map.Entry<Integer, LastPos> entry = projectileIt.next();
            // This looks the id up in the world the projectile joined.
            Entity projectile = entry.getValue().world.func_73045_a(entry.getKey());

            // Any disappearance counts as an explosion, and the sound uses the position stored on
            // the previous tick.
            if (projectile == null || projectile.field_70128_L) {
                if (!isDuplicate(entry.getValue().x, entry.getValue().y, entry.getValue().z, entry.getValue().weaponName)) {
                    triggerSound(entry.getValue().x, entry.getValue().y, entry.getValue().z, entry.getValue().weaponName, entry.getValue().world);
                    recentExplosions.add(new RecentExplosion(entry.getValue().x, entry.getValue().y, entry.getValue().z));
                }
                projectileIt.remove();
            } else {
                entry.setValue(new LastPos(projectile.field_70165_t, projectile.field_70163_u, projectile.field_70161_v, entry.getValue().weaponName, entry.getValue().world));
            }
        }

        Iterator<PendingSound> soundIt = queue.iterator();
        while (soundIt.hasNext()) {
            PendingSound ps = soundIt.next();
            ps.ticksLeft--;
            // Sounds queued by triggerSound earlier in this tick are already decremented here, so
            // a delay of 0 or 1 is sent in the same tick.
            if (ps.ticksLeft <= 0) {
                // The sound is sent to this player alone and plays at their position, not at the
                // explosion, so the player always hears it at full volume.
                if (ps.player instanceof EntityPlayerMP) {
                    MyMod.NETWORK.sendTo(new PacketPlaySound(ps.soundName, 1.0f), (EntityPlayerMP) ps.player);
                }
                soundIt.remove();
            }
        }
    }

    private boolean isDuplicate(double x, double y, double z, String name) {
        // The thresholds are squared distances: nukes merge within 100 blocks, and others within
        // 5.
        double threshold = name.equals("custom_universal_nuke") ? 10000.0 : 25.0;
        for (RecentExplosion re : recentExplosions) {
            double dx = re.x - x, dy = re.y - y, dz = re.z - z;
            if ((dx * dx + dy * dy + dz * dz) < threshold)
                return true;
        }
        return false;
    }

    private void triggerSound(double x, double y, double z, String name, World world) {

        // --- Только для нашей системы и только раз в 10 сек ---
        if (name.equals("custom_universal_nuke")) {
            long currentTime = System.currentTimeMillis();

            // A nuke inside the 10000 ms window returns before any player is checked and leaves
            // the timestamps unchanged.
            if (currentTime - lastNukeSoundTriggeredTime < 10000) {
                return;
            }
            lastNukeSoundTriggeredTime = currentTime;

            lastNukeTime = currentTime;
            lastNukeX = x;
            lastNukeZ = z;
        }
        // ------------------------------------------------------------------

        List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;

        for (Object obj : players) {
            if (!(obj instanceof EntityPlayer)) continue;
            EntityPlayer player = (EntityPlayer) obj;
            // Only players in the explosion's world hear it.
            if (player.field_70170_p != world) continue;

            double dist = player.func_70011_f(x, y, z);
            // Players farther than 10000 or within 10 blocks get nothing, whatever the weapon.
            if (dist > 10000.0 || dist <= 10.0) continue;

            String finalSound = "";

            // --- ЛОГИКА ПРИГЛУШЕНИЯ ОБЫЧНЫХ ВЗРЫВОВ ---
            if (System.currentTimeMillis() - lastNukeTime < 15000 && !name.equals("custom_universal_nuke") && !name.contains("hetochka")) {
                double mdx = x - lastNukeX, mdz = z - lastNukeZ;
                if ((mdx * mdx + mdz * mdz) < 250000.0) continue;
            }
            // -------------------------------------------

            // 0. УНИВЕРСАЛЬНАЯ СИСТЕМА ЯДЕРНЫХ ВЗРЫВОВ
            if (name.equals("custom_universal_nuke")) {
                // Nuke bands: under 500 close, under 3000 mid, otherwise far up to the 10000
                // limit.
                if (dist < 500.0) finalSound = "mymodid:explo2_close";
                else if (dist < 3000.0) finalSound = "mymodid:explo2_mid";
                else finalSound = "mymodid:explo2_far";
            }
            // -----------------------------------------------------
            else if (name.contains("hetochka")) {
                // Beyond 400 the far sound plays, at 400 or less the close one, and past 5000
                // nothing.
                if (dist <= 5000.0)
                    finalSound = dist > 400.0 ? "mymodid:iskander_far" : "mymodid:iskander_close";
            } else if (name.contains("shell") || name.contains("rocket") || name.contains("missile") ||
                       name.contains("hbm")) {
                // Between 300 and 800 one of two mid sounds is picked at random, and beyond 800 up
                // to 5000 one of six far sounds; under 300 finalSound stays empty.
                if (dist <= 5000.0) {
                    if (dist > 800.0) {
                        int roll = random.nextInt(6);
                        if (roll == 0) finalSound = "mymodid:explo_far";
                        else if (roll == 1) finalSound = "mymodid:explo_far2";
                        else if (roll == 2) finalSound = "mymodid:art2_far1";
                        else if (roll == 3) finalSound = "mymodid:art2_far2";
                        else if (roll == 4) finalSound = "mymodid:art2_far3";
                        else finalSound = "mymodid:art2_far4";
                    } else if (dist >= 300.0)
                        finalSound = random.nextBoolean() ? "mymodid:explo_mid" : "mymodid:explo_mid2";
                }
            } else if (dist <= 2500.0)
                finalSound = dist > 450.0 ? "mymodid:art_far" : "mymodid:art_close";

            // Any other name gets the art sounds only within 2500 blocks, far beyond 450; an empty
            // choice from any branch skips the player.
            if (!finalSound.isEmpty()) {
                // The delay in ticks is the distance divided by 17.2, truncated: 1720 blocks gives
                // 100 ticks, and 15 blocks gives 0.
                int delay = (int) (dist / 17.2);
                queue.add(new PendingSound(player, finalSound, delay));
            }
        }
    }
}
