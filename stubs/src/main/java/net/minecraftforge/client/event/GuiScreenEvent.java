// Stand-in for the host's GuiScreenEvent (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {
    public final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent {
        public InitGuiEvent(GuiScreen gui) {
            super(gui);
        }

        public static class Post extends InitGuiEvent {
            public Post(GuiScreen gui) {
                super(gui);
            }
        }
    }

    /**
     * Unlike Forge, it carries no mouse position or partial ticks, and Pre is not marked
     * cancelable.
     */
    public static class DrawScreenEvent extends GuiScreenEvent {
        public DrawScreenEvent(GuiScreen gui) {
            super(gui);
        }

        public static class Pre extends DrawScreenEvent {
            public Pre(GuiScreen gui) {
                super(gui);
            }
        }

        public static class Post extends DrawScreenEvent {
            public Post(GuiScreen gui) {
                super(gui);
            }
        }
    }
}
