package com.belrovia.individual.scale;

import com.belrovia.individual.config.GuiScaleElement;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

/**
 * Scales each vanilla HUD element group around its own anchor by wrapping its
 * registered {@link HudElement} and redirecting the whole
 * {@code extractRenderState} subtree through a pose scaled about the group
 * anchor.
 * Scale-1.0 groups render the original element untouched.
 */
public final class HudScaleRenderer {

    private HudScaleRenderer() {
    }

    public static void register() {
        // Crosshair is a single small element anchored at screen center.
        wrap(VanillaHudElements.CROSSHAIR, GuiScaleElement.CROSSHAIR, true);

        // All bottom HUD bars move as one unit: one scale factor, one anchor at
        // the bottom-center of the screen, so the bars stay glued to each other
        // and to the hotbar.
        wrap(VanillaHudElements.HOTBAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.ARMOR_BAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.HEALTH_BAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.FOOD_BAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.AIR_BAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.MOUNT_HEALTH, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.INFO_BAR, GuiScaleElement.HOTBAR, false);
        wrap(VanillaHudElements.EXPERIENCE_LEVEL, GuiScaleElement.HOTBAR, false);
    }

    private static void wrap(Identifier vanillaId,
                               GuiScaleElement element, boolean anchorCenter) {
        // The wrapper keeps the original element and the group, and reads the factor on every
        // frame, so config changes apply without registering again.
        HudElementRegistry.replaceElement(vanillaId,
                original -> (extractor, tracker) ->
                        renderScaled(original, extractor, tracker, element, anchorCenter));
    }

    private static void renderScaled(HudElement original,
                                      GuiGraphicsExtractor extractor, DeltaTracker tracker,
                                      GuiScaleElement element, boolean anchorCenter) {
        double factor = ScaleMath.factorFor(element);
        // The exact comparison works because every identity case returns the literal 1.0, which
        // skips the push and pop entirely.
        if (factor == 1.0) {
            original.extractRenderState(extractor, tracker);
            return;
        }

        // Scale about the anchor point (in GUI pixels):
        //   point p -> p*s + anchor*(1 - s)
        float anchorX = extractor.guiWidth() / 2f;
        // Crosshair groups scale about the screen center; bar groups scale about the
        // bottom-center, so the bars shrink or grow toward the bottom edge. Example: a 480x270 GUI
        // at factor 0.5 anchors at (240, 270), and a point at (240, 250) maps to (240, 260).
        float anchorY = anchorCenter ? extractor.guiHeight() / 2f : extractor.guiHeight();

        Matrix3x2fStack pose = extractor.pose();
        pose.pushMatrix();
        pose.translate(anchorX, anchorY);
        pose.scale((float) factor, (float) factor);
        // Points take these steps in reverse: shift by minus the anchor, scale, then shift back,
        // so the anchor itself stays fixed.
        pose.translate(-anchorX, -anchorY);

        original.extractRenderState(extractor, tracker);
        // Popping restores the pose, so elements drawn later are not scaled.
        pose.popMatrix();
    }
}
