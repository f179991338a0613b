package com.briterix.mymodid;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        // The common init runs first so gameplay handlers exist before client hooks are applied.
        super.init(event);

        MinecraftForge.EVENT_BUS.register(new ArmorHudHandler());

        // Apply current config state once
        ClientFeatures.applyFromConfig();

        // React instantly when config is saved via the Mods Menu UI
        FMLCommonHandler.instance().bus().register(new Object() {
            // This anonymous listener is registered once per init and is never unregistered.
            @SubscribeEvent
            public void onCfgChanged(ConfigChangedEvent.OnConfigChangedEvent e) {
                // Only react to this mod's config
                if (!"mc17101".equals(e.modID)) return;

                // Re-read cfg values into ModConfig booleans
                ModConfig.sync();

                // Add/remove client hooks live - no restart needed
                ClientFeatures.applyFromConfig();
            }
        });
    }
}
