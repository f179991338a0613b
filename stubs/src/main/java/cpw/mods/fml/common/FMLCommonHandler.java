// Stand-in for FML's FMLCommonHandler (host class, not the real one).
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

import java.util.Arrays;
import java.util.List;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public List<String> getBrandings(boolean includeMC) {
        // Both counts are the size of the mod list here, while FML counts active mods separately.
        String mods = Loader.instance().getModList().size() + " mods loaded, " + Loader.instance().getModList().size() + " mods active";
        return includeMC ? Arrays.asList("Minecraft 1.7.10", "FML", "Forge", mods) : Arrays.asList("FML", "Forge", mods);
    }
}
