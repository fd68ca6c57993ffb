/* Stand-in for Fabric API's HudElementRegistry, holding vanilla's HUD elements where Minecraft draws them. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        // x from the centre; y from the centre for the crosshair, from the bottom for the bars.
        vanilla(VanillaHudElements.CROSSHAIR, true, -7, -7, 15, 15);
        vanilla(VanillaHudElements.HOTBAR, false, -91, -22, 182, 22);
        vanilla(VanillaHudElements.ARMOR_BAR, false, -91, -49, 81, 9);
        vanilla(VanillaHudElements.HEALTH_BAR, false, -91, -39, 81, 9);
        vanilla(VanillaHudElements.FOOD_BAR, false, 10, -39, 81, 9);
        vanilla(VanillaHudElements.AIR_BAR, false, 10, -49, 81, 9);
        vanilla(VanillaHudElements.MOUNT_HEALTH, false, 10, -39, 81, 9);
        vanilla(VanillaHudElements.INFO_BAR, false, -91, -29, 182, 5);
        vanilla(VanillaHudElements.EXPERIENCE_LEVEL, false, -6, -35, 12, 9);
    }

    private HudElementRegistry() {
    }

    private static void vanilla(Identifier id, boolean centred, int x, int y, int width, int height) {
        // Each vanilla entry blits one sprite named by its id, e.g. the hotbar at (149, 248) in a
        // 480x270 GUI; in the game, Minecraft's Gui draws these itself.
        ELEMENTS.put(id, (graphics, tracker) -> graphics.blitSprite(id, graphics.guiWidth() / 2 + x,
                (centred ? graphics.guiHeight() / 2 : graphics.guiHeight()) + y, width, height));
    }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.computeIfPresent(id, (key, element) -> replacer.apply(element));
    }

    /** The HUD pass. */
    public static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker tracker) {
        ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, tracker));
    }
}
