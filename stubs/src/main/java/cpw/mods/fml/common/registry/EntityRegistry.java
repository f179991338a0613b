// Stand-in for FML's EntityRegistry (host class, not the real one).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    /** Registered mod entities by "modid.name", as the game saves and sends them. */
    public static final Map<String, Class<? extends Entity>> ENTITIES = new HashMap<String, Class<? extends Entity>>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // The id, tracking range and update frequency are ignored here, unlike FML.
        ENTITIES.put(Loader.instance().activeModId() + "." + entityName, entityClass);
    }
}
