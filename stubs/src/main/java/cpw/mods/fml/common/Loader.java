// Stand-in for FML's Loader (host class, not the real one): loads @Mod classes and runs the game.
package cpw.mods.fml.common;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class Loader {
    private static Loader instance;

    private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private String activeModId = "minecraft";
    public final Side side;
    public final File gameDir;
    public MinecraftServer server;

    private Loader(Side side, File gameDir) {
        this.side = side;
        this.gameDir = gameDir;
    }

    public static Loader instance() {
        return instance;
    }

    public static boolean isModLoaded(String modid) {
        return instance != null && instance.mods.containsKey(modid);
    }

    public List<Object> getModList() {
        // Gives the mod objects themselves, whereas FML's getModList gives ModContainer entries.
        return new ArrayList<Object>(mods.values());
    }

    public String activeModId() {
        // A mod id string, which is minecraft outside handlers, whereas FML tracks the active
        // ModContainer instead.
        return activeModId;
    }

    /** Builds each mod, runs pre-init, init and post-init, and starts the server. */
    public static Loader load(List<Class<?>> modClasses, Side side, File gameDir) throws Exception {
        instance = new Loader(side, gameDir);
        if (side.isClient()) new Minecraft(gameDir);
        for (Class<?> c : modClasses) {
            Object mod = c.newInstance();
            instance.mods.put(c.getAnnotation(Mod.class).modid(), mod);
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    f.set(mod, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
                }
            }
        }
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        instance.post(new FMLPreInitializationEvent(configDir));
        instance.post(new FMLInitializationEvent(side));
        instance.post(new FMLPostInitializationEvent());
        // Starts a server right after post-init on both sides, whereas FML starts one only for a
        // dedicated server or when a world is opened.
        instance.startServer();
        return instance;
    }

    /** Calls every mod's @Mod.EventHandler method that takes this event. */
    public void post(Object event) throws Exception {
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            for (Method m : mod.getValue().getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                    activeModId = mod.getKey();
                    try {
                        m.invoke(mod.getValue(), event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    } finally {
                        activeModId = "minecraft";
                    }
                }
            }
        }
    }

    public void startServer() throws Exception {
        startServer("World");
    }

    /** Opens the save of that name with the player "Player", who joins the client on that side. */
    public void startServer(String worldName) throws Exception {
        server = new MinecraftServer(gameDir, worldName);
        EntityPlayerMP player = server.addPlayer("Player");
        // the owner of a singleplayer world with cheats on
        player.operator = true;
        if (side.isClient()) Minecraft.func_71410_x().joinWorld(player);
        post(new FMLServerStartingEvent(server));
    }

    public void stopServer() throws Exception {
        post(new FMLServerStoppingEvent());
    }

    /** The mod list's config button: opens the mod's config screen from its gui factory. */
    public GuiScreen openConfigGui(String modid) throws Exception {
        Mod mod = mods.get(modid).getClass().getAnnotation(Mod.class);
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
        Minecraft mc = Minecraft.func_71410_x();
        factory.initialize(mc);
        GuiScreen gui = factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(mc.currentScreen);
        mc.displayGuiScreen(gui);
        return gui;
    }

    /** The @Mod classes in a jar or a folder of classes. */
    public static List<Class<?>> findMods(File source) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<String>();
        if (source.isDirectory()) {
            Path root = source.toPath();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        } else {
            try (JarFile jar = new JarFile(source)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) names.add(e.nextElement().getName());
            }
        }
        names.sort(null);
        List<Class<?>> found = new ArrayList<Class<?>>();
        for (String name : names) {
            if (!name.endsWith(".class")) continue;
            Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader());
            if (c.isAnnotationPresent(Mod.class)) found.add(c);
        }
        return found;
    }

    /** [--server] MOD_JAR_OR_FOLDER...: starts the game, then runs each line of input as a command typed by the player. */
    public static void main(String[] args) throws Exception {
        Side side = Side.CLIENT;
        List<Class<?>> modClasses = new ArrayList<Class<?>>();
        for (String arg : args) {
            if (arg.equals("--server")) side = Side.SERVER;
            else modClasses.addAll(findMods(new File(arg)));
        }
        Loader loader = load(modClasses, side, new File("run"));
        EntityPlayerMP player = (EntityPlayerMP) loader.server.func_71203_ab().field_72404_b.get(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            if (line.trim().isEmpty()) continue;
            loader.server.getCommandManager().executeCommand(player, line.trim());
            loader.server.tick();
        }
        loader.stopServer();
    }
}
