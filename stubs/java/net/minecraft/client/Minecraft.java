/* Stand-in for Minecraft's Minecraft class: the window, the Gui, and one frame drawn. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static Minecraft instance;

    public final Gui gui = new Gui();
    private final Window window;

    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Not a Minecraft method: a frame here is only the HUD pass, then the open screen at mouse (0,
     * 0) and partial tick 0.
     */
    public GuiGraphicsExtractor extractFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        HudElementRegistry.extractRenderState(graphics, DeltaTracker.ZERO);
        Screen screen = gui.screen();
        if (screen != null) {
            screen.extractRenderStateWithTooltipAndSubtitles(graphics, 0, 0, 0f);
        }
        return graphics;
    }
}
