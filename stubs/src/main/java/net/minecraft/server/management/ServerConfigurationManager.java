// Stand-in for the host's ServerConfigurationManager (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
    @SuppressWarnings("rawtypes")
    public final List field_72404_b = new ArrayList<Object>();
}
