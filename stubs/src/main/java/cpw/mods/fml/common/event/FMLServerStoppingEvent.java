// Stand-in for FML's FMLServerStoppingEvent (host class, not the real one).
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent {
}
