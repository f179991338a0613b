// Stand-in for the host's Blocks (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;

/**
 * Each block is built here from only a material and a hardness, and none is named or registered,
 * unlike the game's Blocks, which fetches every field from the block registry by name.
 */
public class Blocks {
    public static final Block field_150350_a = new Block(Material.air, 0F);
    public static final Block field_150357_h = new Block(Material.rock, -1F);
    public static final Block field_150349_c = new Block(Material.ground, 0.6F);
    public static final Block field_150346_d = new Block(Material.ground, 0.5F);
    public static final Block field_150351_n = new Block(Material.sand, 0.6F);
    public static final Block field_150354_m = new Block(Material.sand, 0.5F);
    public static final Block field_150322_A = new Block(Material.rock, 0.8F);
    public static final Block field_150324_C = new BlockBed();
    public static final Block field_150329_H = new BlockTallGrass(Material.plants, 0F);
    public static final Block field_150330_I = new Block(Material.plants, 0F);
    public static final Block field_150327_N = new Block(Material.plants, 0F);
    public static final Block field_150328_O = new Block(Material.plants, 0F);
    public static final Block field_150338_P = new Block(Material.plants, 0F);
    public static final Block field_150337_Q = new Block(Material.plants, 0F);
    public static final Block field_150333_U = new Block(Material.rock, 2F);
    public static final Block field_150344_f = new Block(Material.field_151575_d, 2F);
    public static final Block field_150345_g = new BlockSapling(Material.plants, 0F);
    public static final Block field_150355_j = new Block(Material.field_151586_h, 100F);
    public static final Block field_150358_i = new Block(Material.field_151586_h, 100F);
    public static final Block field_150359_w = new Block(Material.glass, 0.3F);
    public static final Block field_150362_t = new BlockLeaves(Material.leaves, 0.2F);
    public static final Block field_150361_u = new BlockLeaves(Material.leaves, 0.2F);
    public static final Block field_150373_bw = new Block(Material.field_151575_d, 2F);
    public static final Block field_150376_bx = new Block(Material.field_151575_d, 2F);
    public static final Block field_150378_br = new Block(Material.rock, -1F);
    public static final Block field_150384_bq = new Block(Material.portal, -1F);
    public static final Block field_150397_co = new Block(Material.glass, 0.3F);
    public static final Block field_150399_cn = new Block(Material.glass, 0.3F);
    public static final Block field_150403_cj = new Block(Material.ice, 0.5F);
    public static final Block field_150410_aZ = new Block(Material.glass, 0.3F);
    public static final Block field_150417_aV = new Block(Material.rock, 1.5F);
    public static final Block field_150421_aI = new Block(Material.field_151575_d, 2F);
    public static final Block field_150427_aO = new Block(Material.portal, -1F);
    public static final Block field_150432_aD = new Block(Material.ice, 0.5F);
    public static final Block field_150438_bZ = new Block(Material.iron, 3F);
    public static final Block field_150468_ap = new Block(Material.circuits, 0.4F);
    public static final Block farmland = new BlockFarmland();
}
