// Stand-in for the host's Minecraft (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public final File mcDataDir;
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public final TextureManager field_71446_o = new TextureManager();
    public final EffectRenderer field_71452_i = new EffectRenderer();
    public final GuiIngame field_71456_v = new GuiIngame(this);
    public final FontRenderer field_71466_p = new FontRenderer();
    public final SoundHandler soundHandler = new SoundHandler();
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;

    /** Reads assets/DOMAIN/PATH from the class path, as the default resource pack. */
    private final IResourceManager resourceManager = location -> {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        // Only the class path is searched; the game's manager looks through every loaded resource
        // pack.
        InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return () -> in;
    };

    public Minecraft(File mcDataDir) {
        this.mcDataDir = mcDataDir;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public static long func_71386_F() {
        return System.currentTimeMillis();
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    /** The client enters the server's world as its player. */
    public void joinWorld(EntityPlayer serverPlayer) {
        field_71441_e = new WorldClient(serverPlayer.field_71093_bK);
        field_71439_g = new EntityClientPlayerMP(field_71441_e, serverPlayer);
        field_71441_e.func_72838_d(field_71439_g);
    }

    /** Closes the open screen and opens this one (or none). */
    public void displayGuiScreen(GuiScreen screen) {
        // Posts no GuiOpenEvent that could cancel or replace the screen, and a null screen with no
        // world does not fall back to the main menu, as in the game.
        if (currentScreen != null) currentScreen.func_146281_b();
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(displayWidth, displayHeight);
            screen.setWorldAndResolution(this, res.func_78326_a(), res.func_78328_b());
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        }
    }

    /** Draws the open screen between its Pre and Post draw events. */
    public void drawScreen() {
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(currentScreen))) {
            currentScreen.func_73863_a(0, 0, 0F);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(currentScreen));
        }
    }

    /** One client tick: particles move between the START and END client tick events. */
    public void runTick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Only particles update here; the game's tick also runs the world, entities, input and
        // screens.
        field_71452_i.updateEffects();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
