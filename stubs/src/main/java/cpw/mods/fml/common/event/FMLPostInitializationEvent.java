// Stand-in for FML's FMLPostInitializationEvent (host class, not the real one).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
