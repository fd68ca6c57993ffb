/*
 * Changes the arguments of GuiGraphicsExtractor#entity before the method runs. The size is
 * multiplied by the current screen's element factor. The clip corners are moved about the GUI
 * centre by the same factor, the same way ScreenRenderScaleMixin scales the screen's drawing. The
 * factor is looked up again for each of the five arguments from the open screen. No open screen,
 * or no matching element, leaves every argument unchanged.
 */
package com.belrovia.individual.mixin;

import com.belrovia.individual.config.GuiScaleElement;
import com.belrovia.individual.scale.ScaleMath;
import com.belrovia.individual.scale.ScreenElementDetector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Scales the inputs to {@code GuiGraphicsExtractor#entity} — the model size factor
 * and the entity's clip-region corners about the screen center — by the factor of
 * the element matching the current screen, so the entity preview follows that
 * screen's scale.
 */
@Mixin(GuiGraphicsExtractor.class)
public class EntityPreviewScaleMixin {

    @ModifyVariable(
        method = "entity",
        at = @At("HEAD"),
        ordinal = 0,
        argsOnly = true)
    private float individualGuiScale$scaleModelSize(float size) {
        // This is the first float parameter, so a factor of 2 doubles the model size.
        return (float) (size * currentFactor());
    }

    /**
     * The int ordinals 0 to 3 are taken in order as x0, y0, x1, y1. Odd ordinals use the vertical
     * centre, and even ordinals use the horizontal centre.
     */
    @ModifyVariable(method = "entity", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int individualGuiScale$scaleX0(int original) {
        return scaleCoord(original, true);
    }

    @ModifyVariable(method = "entity", at = @At("HEAD"), ordinal = 1, argsOnly = true)
    private int individualGuiScale$scaleY0(int original) {
        return scaleCoord(original, false);
    }

    @ModifyVariable(method = "entity", at = @At("HEAD"), ordinal = 2, argsOnly = true)
    private int individualGuiScale$scaleX1(int original) {
        return scaleCoord(original, true);
    }

    @ModifyVariable(method = "entity", at = @At("HEAD"), ordinal = 3, argsOnly = true)
    private int individualGuiScale$scaleY1(int original) {
        return scaleCoord(original, false);
    }

    private int scaleCoord(int original, boolean horizontal) {
        double factor = currentFactor();
        // With a factor of 1 the formula would return the original value anyway, so this step only
        // skips the work.
        if (factor == 1.0) {
            return original;
        }
        GuiGraphicsExtractor self = (GuiGraphicsExtractor) (Object) this;
        double centre = horizontal ? self.guiWidth() / 2.0 : self.guiHeight() / 2.0;
        // Moves a point away from the centre in proportion to its distance. For example, a width
        // of 400 gives a centre of 200, and x = 150 with factor 2 becomes 200 + (-50 × 2) = 100.
        // The result is rounded to the nearest pixel.
        return (int) Math.round(centre + (original - centre) * factor);
    }

    private double currentFactor() {
        Screen screen = Minecraft.getInstance().gui.screen();
        // No open screen means no scaling, so nothing is changed.
        if (screen == null) {
            return 1.0;
        }
        GuiScaleElement element = ScreenElementDetector.detect(screen);
        // A screen with no element mapping also keeps a factor of 1.
        return element == null ? 1.0 : ScaleMath.factorFor(element);
    }
}
