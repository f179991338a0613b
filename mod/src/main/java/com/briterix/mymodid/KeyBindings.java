/*
 * Defines one key binding with Keyboard.KEY_F as its default. register() hands it to
 * ClientRegistry and is called only on the client.
 */
package com.briterix.mymodid;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class KeyBindings {
    public static final KeyBinding toggleKey = new KeyBinding(
        "Turn Destructive Flight", 
        Keyboard.KEY_F,
        "Destructive Flight"
    );

    public static void register() {
        ClientRegistry.registerKeyBinding(toggleKey);
    }
}
