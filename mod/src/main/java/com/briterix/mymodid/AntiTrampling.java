/*
 * Declares the Forge mod entry point for 1.7.10, its version read from Tags.
 */
package com.briterix.mymodid;

import cpw.mods.fml.common.Mod;

@Mod(
        modid = "antitrampling",
        version = Tags.VERSION,
        name = "Anti Trampling",
        acceptedMinecraftVersions = "[1.7.10]"
)
public class AntiTrampling {

}
