// Stand-in for the host's Entity (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityId;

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
    public World field_70170_p;
    public int field_70173_aa;
    public float width = 0.6F;
    public float height = 1.8F;
    private final int entityId = nextEntityId++;
    protected UUID entityUniqueID = UUID.randomUUID();
    private NBTTagCompound customEntityData;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<String, IExtendedEntityProperties>();

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties props : extendedProperties.values()) props.init(this, world);
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
    }

    protected void func_70014_b(NBTTagCompound nbt) {
    }

    public void func_70105_a(float width, float height) {
        this.width = width;
        this.height = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Moves the entity; the bounding box follows. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70121_D.setBounds(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    /**
     * This only records the previous position and counts the tick, whereas the game's entity
     * update also handles fire, water and portals.
     */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70173_aa++;
    }

    public float func_70047_e() {
        return height * 0.85F;
    }

    /**
     * A fixed full brightness, where the game reads the light at the entity's position.
     */
    public int func_70070_b(float partialTicks) {
        return 0xF000F0;
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        extendedProperties.put(identifier, properties);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) {
        return extendedProperties.get(identifier);
    }

    /** Saves the entity's position, its own fields and its extended properties. */
    public void func_70109_d(NBTTagCompound nbt) {
        // The position is saved as three separate doubles, whereas the game writes a Pos list
        // together with motion, rotation and more, so these tags do not match a real save.
        nbt.setDouble("PosX", field_70165_t);
        nbt.setDouble("PosY", field_70163_u);
        nbt.setDouble("PosZ", field_70161_v);
        func_70014_b(nbt);
        for (IExtendedEntityProperties props : extendedProperties.values()) props.saveNBTData(nbt);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        func_70107_b(nbt.getDouble("PosX"), nbt.getDouble("PosY"), nbt.getDouble("PosZ"));
        func_70037_a(nbt);
        for (IExtendedEntityProperties props : extendedProperties.values()) props.loadNBTData(nbt);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).entityId == entityId;
    }

    @Override
    public int hashCode() {
        return entityId;
    }
}
