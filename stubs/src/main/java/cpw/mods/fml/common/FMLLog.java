// Stand-in for FML's FMLLog (host class, not the real one).
package cpw.mods.fml.common;

import org.apache.logging.log4j.LogManager;

public class FMLLog {
    public static void info(String format, Object... data) {
        LogManager.getLogger("FML").info(String.format(format, data));
    }
}
