package com.belrovia.individual.mixin;

import com.belrovia.individual.config.GuiScaleElement;
import com.belrovia.individual.scale.ScaleMath;
import com.belrovia.individual.scale.ScreenElementDetector;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales whatever a screen draws from {@link Screen#extractRenderStateWithTooltipAndSubtitles}
 * by pushing a translate-scale-translate transform about the GUI centre around the
 * draw call. This runs for any screen whose {@link ScreenElementDetector} mapping
 * resolves to an element with a factor other than 1.
 */
@Mixin(Screen.class)
public class ScreenRenderScaleMixin {

    @Inject(method = "extractRenderStateWithTooltipAndSubtitles", at = @At("HEAD"))
    private void individualGuiScale$pushScale(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        double factor = currentFactor();
        if (factor == 1.0) {
            return;
        }

        float cx = graphics.guiWidth() / 2f;
        float cy = graphics.guiHeight() / 2f;
        Matrix3x2fStack pose = graphics.pose();
        // Every push here must be matched by the pop at TAIL. Both sides repeat the factor test,
        // so the factor must not change during the call.
        pose.pushMatrix();
        // Translate, scale, then translate back scales about the centre. Example: factor 2 and
        // width 400 map x = 150 to 100, while the centre stays at 200.
        pose.translate(cx, cy);
        pose.scale((float) factor, (float) factor);
        pose.translate(-cx, -cy);
    }

    @Inject(method = "extractRenderStateWithTooltipAndSubtitles", at = @At("TAIL"))
    private void individualGuiScale$popScale(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Skips the pop exactly when the push at HEAD was skipped, keeping the pose stack
        // balanced.
        if (currentFactor() == 1.0) {
            return;
        }
        graphics.pose().popMatrix();
    }

    private double currentFactor() {
        GuiScaleElement element = ScreenElementDetector.detect((Screen) (Object) this);
        return element == null ? 1.0 : ScaleMath.factorFor(element);
    }
}
