// Stand-in for FML's GuiConfig (host class, not the real one): the mod's config screen.
package cpw.mods.fml.client.config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        // The two restart flags are ignored here; FML's GuiConfig keeps them.
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    /** The player changes one value shown on the screen (a category's entry, by name). */
    public void setValue(String name, Object value) {
        for (IConfigElement category : configElements) {
            for (IConfigElement e : category.getChildElements()) {
                if (e.getName().equals(name)) e.set(value);
            }
        }
    }

    /** The Done button: tells the mod its config changed, then closes the screen. */
    public void done() {
        if (Loader.isModLoaded(modID)) {
            FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
        }
        field_146297_k.displayGuiScreen(parentScreen);
    }
}
