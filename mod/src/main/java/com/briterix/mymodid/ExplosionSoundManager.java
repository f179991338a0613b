/*
 * Plays distance-dependent explosion sounds to players by watching projectile entities on the
 * server. Entities joining a world are filtered by class name and saved data, sorted into a sound
 * category, and recorded by entity id with their position. Each server tick refreshes those
 * positions, and once an entity is gone its last position is taken as the blast point. For each
 * player, a blast picks a sound from its category and distance and queues it with a delay matching
 * sound travel time; due sounds are then sent as packets. Recent blasts and a nuke cooldown
 * suppress repeated or overlapping sounds.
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

    /**
     * Wall-clock time in ms of the last nuke sound; triggerSound refuses another nuke within 10000
     * ms of it.
     */
    private long lastNukeSoundTriggeredTime = 0;
    
    /**
     * Time and XZ position of the last accepted nuke; for 15000 ms after it, other blasts within
     * 500 blocks horizontally are silenced.
     */
    private long lastNukeTime = 0;
    private double lastNukeX = 0;
    private double lastNukeZ = 0;
    private static final Random random = new Random();
    
    /**
     * A sound waiting to reach one player; ticksLeft counts down once per server tick.
     */
    private static class PendingSound {
        EntityPlayer player;
        String soundName;
        int ticksLeft;
        PendingSound(EntityPlayer p, String s, int t) { player = p; soundName = s; ticksLeft = t; }
    }
    /**
     * Last seen position of a tracked projectile, plus its sound category and world; it is
     * replaced each tick the entity still exists.
     */
    private static class LastPos {
        double x, y, z;
        String weaponName;
        World world;
        LastPos(double x, double y, double z, String weaponName, World world) {
            this.x = x; this.y = y; this.z = z;
            this.weaponName = weaponName;
            this.world = world;
        }
    }
    /**
     * Blast point that is kept for 5 server ticks, so that a second vanishing projectile near it
     * does not sound again.
     */
    private static class RecentExplosion {
        double x, y, z;
        int timeout;
        RecentExplosion(double x, double y, double z) {
            this.x = x; this.y = y; this.z = z;
            this.timeout = 5;
        }
    }

    private List<PendingSound> queue = new ArrayList<PendingSound>();
    /**
     * Maps entity id to last position; entries are added on join and removed on the tick the
     * entity is found missing or dead.
     */
    private Map<Integer, LastPos> trackedProjectiles = new HashMap<Integer, LastPos>();
    private List<RecentExplosion> recentExplosions = new ArrayList<RecentExplosion>();

    @SubscribeEvent
    public void onEntityJoin(EntityJoinWorldEvent event) {
        if (event.world.field_72995_K) return;
        Entity e = event.entity;
        if (e == null) return;
        String className = e.getClass().getName().toLowerCase();
        
        // a nuke already in flight covers any further nuke entities it spawns
        if (className.contains("nuke")) {
            if (!trackedProjectiles.isEmpty()) {
                for (LastPos lp : trackedProjectiles.values()) {
                    if (lp.weaponName.equals("custom_universal_nuke")) {
                        return;
                    }
                }
            }
        }

        // Bullet entities are normally ignored, but one whose saved data text contains
        // d20_artillery is tracked as a d20_shell before the filters below.
        if (className.contains("bullet")) {
            NBTTagCompound nbt = new NBTTagCompound();
            // The entity writes into nbt, which is then searched as plain text.
            e.func_70109_d(nbt);
            if (nbt.toString().contains("d20_artillery")) {
                trackedProjectiles.put(e.func_145782_y(), new LastPos(e.field_70165_t, e.field_70163_u, e.field_70161_v, "d20_shell", event.world));
                return;
            }
        }

        // Small effects and debris are dropped before classification; a bullet reaches this point
        // only without the d20 marker, so it is dropped too.
        if (className.contains("flare") || 
            className.contains("bullet") || 
            className.contains("shrapnel") || 
            className.contains("particle") ||
            className.contains("rubble") ||
            className.contains("debris") ||
            className.contains("meteor") ||
            className.contains("fragment")) {
            return;
        }

        // Three class-name families are tracked; for example a name with both mcheli and missile
        // is isMcheli, while one with rocket but neither mod word is isGeneric.
        boolean isMcheli = className.contains("mcheli") && 
                          (className.contains("shell") || className.contains("rocket") || 
                           className.contains("missile") || className.contains("bomb") || 
                           className.contains("projectile"));
                          
        boolean isHbm = className.contains("hbm") && 
                       (className.contains("missile") || className.contains("nuke") || 
                        className.contains("nuclear") || className.contains("rocket") || 
                        className.contains("bomb") || className.contains("projectile") || 
                        className.contains("grenade") || className.contains("shell"));

        boolean isGeneric = !className.contains("hbm") && !className.contains("mcheli") && 
                           (className.contains("shell") || className.contains("rocket") || className.contains("missile"));

        if (isMcheli || isHbm || isGeneric) {
            String foundName = "unknown";
            
            // The weapon name comes first from the saved WeaponName, then from the entity's extra
            // data, then from the simple class name, which is also used if reading throws.
            try {
                NBTTagCompound nbt = new NBTTagCompound();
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

            // Collapses names into the categories triggerSound switches on: any nuke keyword in
            // either name gives custom_universal_nuke, then bomb gives custom_bomb; others keep
            // their raw lower-case name, which triggerSound matches by substrings such as shell or
            // hetochka.
            if (foundName.contains("nuclear") || foundName.contains("nuke") || 
                foundName.contains("tier4") || foundName.contains("fatman") || 
                foundName.contains("trinity") || className.contains("nuclear") || 
                className.contains("nuke")) {
                foundName = "custom_universal_nuke";
            } else if (foundName.contains("bomb") || className.contains("bomb")) {
                foundName = "custom_bomb";
            }

            System.out.println("[SoundMod] Tracking: " + className + " -> " + foundName);
            trackedProjectiles.put(e.func_145782_y(), new LastPos(e.field_70165_t, e.field_70163_u, e.field_70161_v, foundName, event.world));
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Ignores the END phase so the work runs once per tick.
        if (event.phase != TickEvent.Phase.START) return;

        // Expiry runs first, so an explosion added this tick stays through the next four ticks and
        // is removed at the start of the fifth.
        Iterator<RecentExplosion> rex = recentExplosions.iterator();
        while (rex.hasNext()) {
            if (--rex.next().timeout <= 0) rex.remove();
        }

        Iterator<Map.Entry<Integer, LastPos>> projectileIt = trackedProjectiles.entrySet().iterator();
        while (projectileIt.hasNext()) {
            Map.Entry<Integer, LastPos> entry = projectileIt.next();
            // Looks up the entity in the world it joined.
            Entity projectile = entry.getValue().world.func_73045_a(entry.getKey());

            // a projectile that is gone has exploded at its last known position
            if (projectile == null || projectile.field_70128_L) {
                // Skips the sound if a recent blast lies within 100 blocks for nukes or 5 blocks
                // otherwise; the entry is dropped either way.
                if (!isDuplicate(entry.getValue().x, entry.getValue().y, entry.getValue().z, entry.getValue().weaponName)) {
                    triggerSound(entry.getValue().x, entry.getValue().y, entry.getValue().z, entry.getValue().weaponName, entry.getValue().world);
                    recentExplosions.add(new RecentExplosion(entry.getValue().x, entry.getValue().y, entry.getValue().z));
                }
                projectileIt.remove();
            } else {
                // Refreshing the position every tick is what makes the final stored point
                // approximate the blast location.
                entry.setValue(new LastPos(projectile.field_70165_t, projectile.field_70163_u, projectile.field_70161_v, entry.getValue().weaponName, entry.getValue().world));
            }
        }

        // The queue is drained after projectiles, so a sound queued this tick with delay 0 or 1 is
        // sent in this same tick.
        Iterator<PendingSound> soundIt = queue.iterator();
        while (soundIt.hasNext()) {
            PendingSound ps = soundIt.next();
            if (--ps.ticksLeft <= 0) {
                // Entries whose player is not a server player are dropped without sending.
                if (ps.player instanceof EntityPlayerMP) {
                    EntityPlayerMP mp = (EntityPlayerMP) ps.player;
                    // Pitch is 0.8 to 1.2, or 0.7 to 0.9 for names containing far, which lowers
                    // distant sounds.
                    float pitch = 0.8f + random.nextFloat() * 0.4f;
                    if (ps.soundName.contains("far")) {
                        pitch = 0.7f + random.nextFloat() * 0.2f;
                    }
                    MyMod.NETWORK.sendTo(new PacketPlaySound(ps.soundName, pitch), mp);
                }
                soundIt.remove();
            }
        }
    }

    /**
     * Compares squared distances: 10000 means a 100-block radius for nukes and 25 a 5-block radius
     * for everything else.
     */
    private boolean isDuplicate(double x, double y, double z, String name) {
        double threshold = name.equals("custom_universal_nuke") ? 10000.0 : 25.0;
        for (RecentExplosion re : recentExplosions) {
            double dx = re.x - x, dy = re.y - y, dz = re.z - z;
            if (dx*dx + dy*dy + dz*dz < threshold) return true;
        }
        return false;
    }

    private void triggerSound(double x, double y, double z, String name, World world) {
        // A nuke within 10 seconds of the last accepted one plays nothing to anyone; an accepted
        // one records time and XZ for the 15-second masking below.
        if (name.equals("custom_universal_nuke")) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastNukeSoundTriggeredTime < 10000) return;
            lastNukeSoundTriggeredTime = currentTime;
            lastNukeTime = currentTime;
            lastNukeX = x; lastNukeZ = z;
        }
        
        // Walks the server's player list; entries that are not players are skipped.
        List players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
        for (Object obj : players) {
            if (!(obj instanceof EntityPlayer)) continue;
            EntityPlayer player = (EntityPlayer) obj;
            // only players in the explosion's world hear it
            if (player.field_70170_p != world) continue;
            
            // Players farther than 10000 blocks or within 10 blocks get no sound.
            double dist = player.func_70011_f(x, y, z);
            if (dist > 10000.0) continue; 
            if (dist <= 10.0) continue;

            String finalSound = "";
            
            // other explosions near a recent nuke are drowned out by it
            if (System.currentTimeMillis() - lastNukeTime < 15000 && !name.equals("custom_universal_nuke") && !name.contains("hetochka")) {
                double dx = x - lastNukeX, dz = z - lastNukeZ;
                // 250000 is 500 squared, so the masking covers a 500-block horizontal radius
                // around the nuke.
                if (dx*dx + dz*dz < 250000.0) continue;
            }

            // Each branch maps distance bands to sound names; a band with no assignment leaves
            // finalSound empty and nothing is queued, e.g. a custom_bomb at 2000 blocks or a
            // generic shell at 200 blocks.
            if (name.equals("custom_universal_nuke")) {
                if (dist < 500) finalSound = "mymodid:explo2_close";
                else if (dist < 3000) finalSound = "mymodid:explo2_mid";
                else finalSound = "mymodid:explo2_far";
            } 
            else if (name.contains("hetochka")) {
                if (dist <= 5000.0) finalSound = dist > 400 ? "mymodid:iskander_far" : "mymodid:iskander_close";
            } 
            else if (name.equals("custom_bomb")) {
                if (dist < 400) {
                    // Appends a variant number from 1 to 3; the mid and far bands use 1 to 2.
                    int r = random.nextInt(3) + 1;
                    finalSound = "mymodid:bomb_close" + r;
                } else if (dist < 700) {
                    int r = random.nextInt(2) + 1;
                    finalSound = "mymodid:bomb_mid" + r;
                } else if (dist < 1700) {
                    int r = random.nextInt(2) + 1;
                    finalSound = "mymodid:bomb_far" + r;
                }
            } 
            else if (name.equals("d20_shell")) {
                // d20 shells play close up to 300 blocks, far up to 1300, and nothing beyond.
                int randomNum = random.nextInt(3) + 1;
                if (dist <= 300) {
                    finalSound = "mymodid:d20_close" + randomNum;
                } else if (dist <= 1300) {
                    finalSound = "mymodid:d20_far" + randomNum;
                } else {
                    continue;
                }
            } 
            else if (name.contains("shell") || name.contains("rocket") || name.contains("missile") || name.contains("hbm")) {
                if (dist <= 5000.0) {
                    if (dist > 800) {
                        int r = random.nextInt(6);
                        if (r == 0) finalSound = "mymodid:explo_far";
                        else if (r == 1) finalSound = "mymodid:explo_far2";
                        else if (r == 2) finalSound = "mymodid:art2_far1";
                        else if (r == 3) finalSound = "mymodid:art2_far2";
                        else if (r == 4) finalSound = "mymodid:art2_far3";
                        else finalSound = "mymodid:art2_far4";
                    } else if (dist >= 300) {
                        finalSound = random.nextBoolean() ? "mymodid:explo_mid" : "mymodid:explo_mid2";
                    }
                }
            }
            else {
                // Fallback for any other name, such as a simple class name without those words.
                if (dist <= 2500.0) finalSound = dist > 450 ? "mymodid:art_far" : "mymodid:art_close";
            }

            if (!finalSound.isEmpty()) {
                // sound travels about 17.2 blocks per tick
                int delay = (int) (dist / 17.2);
                queue.add(new PendingSound(player, finalSound, delay));
            }
        }
    }
}
