/*
 * Destroys blocks around players who have switched the feature on, and along the direction they
 * are moving. Per-player state lives in three static UUID maps: the toggle, the chat warning and
 * the physics setting. togglePlayer flips the toggle, the /df command edits the other two, and
 * logout clears all three. Each player tick that passes the gates runs quebrarBloco over a sphere
 * of offsets, first around the player and then at points along their motion. quebrarBloco filters
 * each block, plays a sound chosen by tocarSomDeQuebra, may spawn a falling-block entity and sends
 * a SpawnParticleMessage. preInit must run first, because the channel it creates is used by
 * ClientEventHandler and by every block break.
 */
package com.briterix.mymodid;

import com.briterix.mymodid.network.SpawnParticleMessage;
import com.briterix.mymodid.network.ToggleMessage;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

@Mod(modid = DestructiveFlightMod.MODID, version = DestructiveFlightMod.VERSION)
public class DestructiveFlightMod {
    public static final String MODID = "destructiveflight";
    public static final String VERSION = "1.0";
    /**
     * Toggle per player UUID. A missing entry counts as off, so the first togglePlayer call turns
     * it on.
     */
    private static final Map<UUID, Boolean> playerToggles = new HashMap<>();
    /**
     * Whether togglePlayer announces changes in chat. A missing entry counts as on; /df warning
     * writes it.
     */
    private static final Map<UUID, Boolean> playerWarningFlags = new HashMap<>();
    /**
     * Whether broken blocks may become falling entities. A missing entry counts as on; /df physics
     * writes it.
     */
    private static final Map<UUID, Boolean> playerPhysicsFlags = new HashMap<>();

    /**
     * Stays null until preInit assigns it, so nothing may send before preInit has run.
     */
    public static SimpleNetworkWrapper network;

    /**
     * Radius of every sphere. ceil gives a loop bound of 3, so each sphere scans a 7x7x7 cube of
     * offsets and keeps the 123 whose squared length is at most 9.
     */
    private static final double SPHERE_RADIUS = 3.0;

    // Maximum vertical distance (in blocks) from center to sculpt volume
    private static final int MAX_VERTICAL_DISTANCE = 3;
    // Cooldown para som de "debris"
    private long lastDebrisTick = 0;

    /**
     * Discriminators 0 and 1 identify the two message types on the wire, so they must match on
     * both ends. ToggleMessage is registered to be handled on the server and SpawnParticleMessage
     * on the client.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        network = NetworkRegistry.INSTANCE.newSimpleChannel("DestructiveFlight");
        network.registerMessage(ToggleMessage.Handler.class, ToggleMessage.class, 0, Side.SERVER);
        network.registerMessage(SpawnParticleMessage.Handler.class, SpawnParticleMessage.class, 1, Side.CLIENT);
    }

    /**
     * Registering this instance on the FML bus is what delivers onPlayerTick and onPlayerLogout.
     * The key binding and the client tick handler are added only when the side is the client.
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        FMLCommonHandler.instance().bus().register(this);

        if (event.getSide().isClient()) {
            KeyBindings.register();
            FMLCommonHandler.instance().bus().register(new ClientEventHandler());
        }

        System.out.println("Destructive Flight Mod carregado!");
    }

    /**
     * Adds the /df command each time a server starts.
     */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandDF());
    }

    /**
     * A missing entry counts as false, so the first call stores true. The chat line is sent only
     * when the warning flag is on, which it is until /df warning off.
     */
    public static void togglePlayer(EntityPlayer player) {
        UUID id = player.func_110124_au();
        boolean current = playerToggles.getOrDefault(id, false);
        boolean newState = !current;
        playerToggles.put(id, newState);
        // Only send message if warning is enabled
        if (getWarningFlag(player)) {
            player.func_145747_a(new ChatComponentText(newState ? "§aDestructive Flight Enabled!" : "§cDestructive Flight Disabled!"));
        }
    }

    /**
     * Defaults to true for players with no entry.
     */
    private static boolean getWarningFlag(EntityPlayer player) {
        return playerWarningFlags.getOrDefault(player.func_110124_au(), true);
    }

    /**
     * Defaults to true for players with no entry, so falling blocks are on unless /df physics off
     * was used.
     */
    private static boolean getPhysicsFlag(EntityPlayer player) {
        return playerPhysicsFlags.getOrDefault(player.func_110124_au(), true);
    }

    /**
     * Removing all three entries means a returning player starts with the toggle off and both
     * flags back at their default of on.
     */
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.player.func_110124_au();
        playerToggles.remove(id);
        playerWarningFlags.remove(id);
        playerPhysicsFlags.remove(id);
    }

    /**
     * Checks slots 0 to 3 and returns true on the first stack whose item name, as looked up
     * through Item.field_150901_e, starts with the prefix. Empty slots and null names are skipped.
     */
    private boolean isWearingFiskHeroesArmor(EntityPlayer player) {
        for (int slot = 0; slot < 4; slot++) {
            ItemStack armor = player.func_82169_q(slot);
            if (armor != null) {
                String itemName = Item.field_150901_e.func_148750_c(armor.func_77973_b());
                if (itemName != null && itemName.startsWith("fiskheroes:")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when field_70122_E is false or field_71075_bZ.field_75100_b is true. onPlayerTick
     * writes the negation of the same test inline as its early return.
     */
    private boolean isPlayerFlying(EntityPlayer player) {
        return !player.field_70122_E || player.field_71075_bZ.field_75100_b;
    }

    /**
     * The work runs in a fixed order: phase and world checks, the debug print, the toggle and
     * armor gate, the movement gate, the sphere around the player, then the trail along the
     * motion.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        // Returns when the world's field_72995_K is set, so block removal runs only where that
        // flag is false.
        if (event.player.field_70170_p.field_72995_K) return;

        EntityPlayer player = event.player;
        World world = player.field_70170_p;

        // Every 20 world ticks, prints the player's movement fields and the armor check to
        // standard output.
        if (world.func_72820_D() % 20 == 0) {
            boolean wearing = isWearingFiskHeroesArmor(player);
            System.out.println("DEBUG: isFlying=" + player.field_71075_bZ.field_75100_b + " allowFlying=" + player.field_71075_bZ.field_75101_c + " onGround=" + player.field_70122_E + " wearingFiskArmor=" + wearing);
        }

        // Both conditions are needed: a toggled-on player without a matching armor piece changes
        // nothing.
        boolean toggledOn = playerToggles.getOrDefault(player.func_110124_au(), false);
        if (toggledOn && isWearingFiskHeroesArmor(player)) {
            // Só executa se estiver voando ou fora do chão
            if (!player.field_71075_bZ.field_75100_b && player.field_70122_E) return;
            if (world.func_72820_D() % 1 != 0) return;

            // Calcula centro do jogador (volume de interação)
            double centerX = player.field_70165_t;
            // The vertical centre is the midpoint of field_70121_D's two Y fields. For example,
            // 64.0 and 65.8 give 64.9. X and Z come straight from the position fields.
            double centerY = (player.field_70121_D.field_72338_b + player.field_70121_D.field_72337_e) / 2.0;
            double centerZ = player.field_70161_v;

            // 1. ÁREA AO REDOR (ESFERA)
            int intRadius = (int) Math.ceil(SPHERE_RADIUS);
            // Each offset is added to the centre and floored separately. For example, centre X
            // 10.4 with dx -1 gives 9.4, which lands on block 9.
            for (int dx = -intRadius; dx <= intRadius; dx++) {
                for (int dy = -intRadius; dy <= intRadius; dy++) {
                    for (int dz = -intRadius; dz <= intRadius; dz++) {
                        // Comparing squared lengths avoids a square root. For example, offset
                        // (2,2,1) has 9 and is kept, while (2,2,2) has 12 and is skipped.
                        if (dx * dx + dy * dy + dz * dz > SPHERE_RADIUS * SPHERE_RADIUS) continue;
                        // With SPHERE_RADIUS 3, every offset that survives the sphere test already
                        // has |dy| at most 3, so this cap only trims if the radius grows past it.
                        if (Math.abs(dy) > MAX_VERTICAL_DISTANCE) continue;

                        int x = MathHelper.func_76128_c(centerX + dx);
                        int y = MathHelper.func_76128_c(centerY + dy);
                        int z = MathHelper.func_76128_c(centerZ + dz);

                        quebrarBloco(world, x, y, z, player);
                    }
                }
            }

            // 2. FLASH DE MOVIMENTO (DIREÇÃO DO JOGADOR)
            double motionX = player.field_70159_w;
            double motionY = player.field_70181_x;
            double motionZ = player.field_70179_y;
            // Speed is the length of the three motion fields, so motion (0.3, 0, 0.4) gives 0.5.
            double speed = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);

            // The threshold also keeps the division below away from zero. A player at rest gets
            // only the sphere around them.
            if (speed > 0.01) { // Só ativa se estiver se movendo
                // At speed 1.0 the length is 8.5, so d takes 0, 1.5, 3, 4.5, 6 and 7.5, which is
                // six sphere centres. Just above the threshold, the length is about 5.04, giving
                // four centres.
                double distance = speed * 3.5 + 5.0; // Range dinâmico conforme a velocidade
                // Dividing by speed gives a unit vector, so d is measured in blocks along the
                // motion.
                double dirX = motionX / speed;
                double dirY = motionY / speed;
                double dirZ = motionZ / speed;

                // A step of 1.5 is well under the radius of 3, so consecutive spheres overlap and
                // the trail is continuous.
                double step = 1.5; // Passo entre os pontos do "raio"
                // The first point, d = 0, is the player's own centre, so the sphere cleared above
                // is scanned a second time.
                for (double d = 0; d < distance; d += step) {
                    double cx = centerX + dirX * d;
                    double cy = centerY + dirY * d;
                    double cz = centerZ + dirZ * d;

                    // Aplica uma pequena esfera em cada ponto do trajeto
                    for (int dx = -intRadius; dx <= intRadius; dx++) {
                        for (int dy = -intRadius; dy <= intRadius; dy++) {
                            for (int dz = -intRadius; dz <= intRadius; dz++) {
                                if (dx * dx + dy * dy + dz * dz > SPHERE_RADIUS * SPHERE_RADIUS) continue;
                                if (Math.abs(dy) > MAX_VERTICAL_DISTANCE) continue;

                                int x = MathHelper.func_76128_c(cx + dx);
                                int y = MathHelper.func_76128_c(cy + dy);
                                int z = MathHelper.func_76128_c(cz + dz);

                                quebrarBloco(world, x, y, z, player);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps run in this order: skip the listed blocks, skip negative hardness unless the block
     * counts as water, then limit water by distance and a coin flip. After that it plays the
     * sound, reads the metadata, removes the block, may spawn a falling entity, and sends a
     * particle message to clients within 64 blocks in the player's dimension. The metadata must be
     * read before removal because the falling entity is built from the block and that value.
     */
    private void quebrarBloco(World world, int x, int y, int z, EntityPlayer player) {
        Block block = world.func_147439_a(x, y, z);

        // Ignora ar, bedrock e blocos de portal
        if (block == Blocks.field_150350_a || block == Blocks.field_150357_h || block == Blocks.field_150427_aO ||
                block == Blocks.field_150384_bq || block == Blocks.field_150378_br) return;

        // The two blocks counted as isWater skip the hardness test below. Every other block with
        // negative hardness is left in place.
        boolean isWater = (block == Blocks.field_150355_j || block == Blocks.field_150358_i);
        float hardness = block.func_149712_f(world, x, y, z);
        if (hardness < 0 && !isWater) return;

        if (isWater) {
            // Força FÍSICA: só água muito próxima do jogador
            int dx = x - MathHelper.func_76128_c(player.field_70165_t);
            // Water distance is checked per axis against the floored player position, with Y taken
            // from field_70121_D.field_72338_b. That makes a 9x9x9 box rather than a sphere, so
            // water 5 blocks above is skipped.
            int dy = y - MathHelper.func_76128_c(player.field_70121_D.field_72338_b);
            int dz = z - MathHelper.func_76128_c(player.field_70161_v);
            // Só afeta água a até 4 blocos do jogador
            if (Math.abs(dx) > 4 || Math.abs(dy) > 4 || Math.abs(dz) > 4) return;
            // Chance de quebrar de 50%
            if (world.field_73012_v.nextFloat() > 0.5F) return;
        }

        // Toca o som correto para cada tipo de bloco
        tocarSomDeQuebra(world, x, y, z, block);

        // Guarda o metadata antes de remover o bloco
        int meta = world.func_72805_g(x, y, z);

        // Remove o bloco
        world.func_147468_f(x, y, z);

        // Se o jogador quiser física, 50% de chance de criar um EntityFallingBlock
        if (!isWater && getPhysicsFlag(player) && world.field_73012_v.nextFloat() < 0.5F) {
            // The entity appears at the block's centre in X and Z but one block higher, and
            // carries the saved block and metadata.
            EntityFallingBlock fallingBlock = new EntityFallingBlock(world, x + 0.5, y + 1.0, z + 0.5, block, meta);
            // Velocidade mais suave
            fallingBlock.field_70159_w = (world.field_73012_v.nextDouble() - 0.5) * 0.8;
            fallingBlock.field_70181_x = 0.2 + world.field_73012_v.nextDouble() * 0.5; // sobe um pouco e depois cai
            // Z spread is -0.25 to 0.25, narrower than the -0.4 to 0.4 on X. Y starts between 0.2
            // and 0.7.
            fallingBlock.field_70179_y = (world.field_73012_v.nextDouble() - 0.5) * 0.5;
            fallingBlock.field_145812_b = 1; // tempo de queda inicial
            fallingBlock.field_145813_c = false; // não dropa item
            world.func_72838_d(fallingBlock);
        }

        // Efeitos visuais curtos e diferentes para água
        network.sendToAllAround(
                new SpawnParticleMessage(x + 0.5, y + 0.5, z + 0.5, isWater),
                new NetworkRegistry.TargetPoint(player.field_71093_bK, x, y, z, 64)
        );
    }

    /**
     * The first matching branch picks the sound name and volume, and the sound plays at the block
     * centre. Names with the destructiveflight: prefix are used for glass and for the fallback
     * debris sound, both at volume 3.0.
     */
    private void tocarSomDeQuebra(World world, int x, int y, int z, Block block) {
        float volume;
        String som;
        // 0.8 plus a float from 0 to 1 scaled by 0.4 gives a pitch from 0.8 up to 1.2.
        float pitch = 0.8F + world.field_73012_v.nextFloat() * 0.4F;
        if (block == Blocks.field_150349_c || block == Blocks.field_150346_d) {
            som = "dig.grass";
            volume = 0.5F;
        } else if (block == Blocks.field_150351_n) {
            som = "dig.gravel";
            volume = 0.4F;
        } else if (block == Blocks.field_150359_w || block == Blocks.field_150410_aZ || block == Blocks.field_150399_cn || block == Blocks.field_150397_co) {
            som = "destructiveflight:glass";
            volume = 3.0F;
        } else if (block == Blocks.field_150354_m || block == Blocks.field_150322_A) {
            som = "dig.sand";
            volume = 0.6F;
        } else if (block == Blocks.field_150355_j || block == Blocks.field_150358_i) {
            som = "game.player.swim";
            volume = 0.6F;
        } else if (block instanceof BlockLeaves || block == Blocks.field_150362_t || block == Blocks.field_150361_u) {
            som = "dig.grass";
            volume = 0.5F;
        } else if (block instanceof BlockLog || block == Blocks.field_150344_f || block == Blocks.field_150376_bx || block == Blocks.field_150373_bw || block.func_149688_o() == Material.field_151575_d) {
            som = "dig.wood";
            volume = 0.5F;
        } else if (block instanceof BlockTallGrass || block instanceof BlockSapling || block == Blocks.field_150329_H || block == Blocks.field_150345_g || block == Blocks.field_150330_I || block == Blocks.field_150327_N || block == Blocks.field_150328_O || block == Blocks.field_150338_P || block == Blocks.field_150337_Q) {
            som = "dig.grass";
            volume = 0.5F;
        } else if (block instanceof BlockCactus) {
            som = "dig.cloth";
            volume = 0.5F;
        } else {
            long currentTick = world.func_72820_D();
            // The fallback sound plays at most once per 2 world ticks. lastDebrisTick is an
            // instance field, so this limit is shared by every player. For example, with 100
            // stored, tick 101 returns silently and tick 102 plays and stores 102.
            if (currentTick - lastDebrisTick < 2) return;
            lastDebrisTick = currentTick;
            som = "destructiveflight:debris";
            volume = 3.0F;
            pitch = 0.8F + world.field_73012_v.nextFloat() * 0.4F;
        }
        if (som != null) {
            world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, som, volume, pitch);
        }
    }

    /**
     * With no arguments the command reports both flags. With two or more arguments it sets the
     * warning or physics flag for the calling player. Anything else prints the usage line.
     */
    public static class CommandDF extends CommandBase {
        @Override
        public String func_71517_b() {
            return "df";
        }
        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/df warning on|off  ou  /df physics on|off";
        }
        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            // Only EntityPlayerMP senders get past here, because the flags are keyed by the
            // sender's UUID.
            if (!(sender instanceof EntityPlayerMP)) {
                sender.func_145747_a(new ChatComponentText("This command can only be used by players!"));
                return;
            }
            EntityPlayerMP player = (EntityPlayerMP) sender;
            UUID id = player.func_110124_au();
            // Reads through the getters, so flags that were never set report as On.
            if (args.length == 0) {
                boolean warn = getWarningFlag(player);
                boolean phys = getPhysicsFlag(player);
                sender.func_145747_a(new ChatComponentText("Destructive Flight Messages: " + (warn ? "On" : "Off") + ", Physics: " + (phys ? "On" : "Off")));
                return;
            }
            // Both words are matched case-insensitively and arguments past the second are ignored.
            // A single argument or an unknown first word falls through to the usage line at the
            // end.
            if (args.length >= 2) {
                if (args[0].equalsIgnoreCase("warning")) {
                    if (args[1].equalsIgnoreCase("on")) {
                        playerWarningFlags.put(id, true);
                        sender.func_145747_a(new ChatComponentText("§aFlight messages enabled!"));
                    } else if (args[1].equalsIgnoreCase("off")) {
                        playerWarningFlags.put(id, false);
                        sender.func_145747_a(new ChatComponentText("§cFlight messages disabled!"));
                    } else {
                        sender.func_145747_a(new ChatComponentText("Use: /df warning on|off"));
                    }
                    return;
                } else if (args[0].equalsIgnoreCase("physics")) {
                    if (args[1].equalsIgnoreCase("on")) {
                        playerPhysicsFlags.put(id, true);
                        sender.func_145747_a(new ChatComponentText("§aBlock physics enabled!"));
                    } else if (args[1].equalsIgnoreCase("off")) {
                        playerPhysicsFlags.put(id, false);
                        sender.func_145747_a(new ChatComponentText("§cBlock physics disabled!"));
                    } else {
                        sender.func_145747_a(new ChatComponentText("Use: /df physics on|off"));
                    }
                    return;
                }
            }
            sender.func_145747_a(new ChatComponentText("Use: /df warning on|off  ou  /df physics on|off"));
        }
        @Override
        public boolean func_71519_b(ICommandSender sender) {
            return true;
        }
        @Override
        public List<String> func_71516_a(ICommandSender sender, String[] args) {
            if (args.length == 1) return Arrays.asList("warning", "physics");
            if (args.length == 2 && ("warning".equalsIgnoreCase(args[0]) || "physics".equalsIgnoreCase(args[0])))
                return Arrays.asList("on", "off");
            return null;
        }
    }
}
