// Stand-in for the host's BlockEvent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event {
    public final int x;
    public final int y;
    public final int z;
    public final World world;
    public final Block block;
    public final int blockMetadata;

    public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
        this.blockMetadata = blockMetadata;
    }

    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;
        public final Block placedBlock;

        /**
         * Forge's PlaceEvent is built from a BlockSnapshot, the block placed against and the
         * player, while this one takes coordinates, block and metadata.
         */
        public PlaceEvent(World world, int x, int y, int z, Block placedBlock, int meta, EntityPlayer player) {
            super(x, y, z, world, placedBlock, meta);
            this.player = player;
            this.placedBlock = placedBlock;
        }
    }
}
