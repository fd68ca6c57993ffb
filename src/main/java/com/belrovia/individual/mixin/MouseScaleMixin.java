package com.belrovia.individual.mixin;

import com.belrovia.individual.config.GuiScaleElement;
import com.belrovia.individual.scale.ScaleMath;
import com.belrovia.individual.scale.ScreenElementDetector;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Post-processes {@code getScaledXPos}/{@code getScaledYPos}: when the current screen
 * is scaled, the vanilla GUI coordinate is scaled about the GUI centre by
 * {@code 1/factor} — the inverse of the rendering scale — so the cursor lines up with
 * the scaled drawing. The factor comes from the same {@link ScaleMath} as rendering.
 */
@Mixin(MouseHandler.class)
public class MouseScaleMixin {

    @Inject(method = "getScaledXPos(Lcom/mojang/blaze3d/platform/Window;D)D", at = @At("RETURN"), cancellable = true)
    private static void individualGuiScale$remapX(Window window, double xpos, CallbackInfoReturnable<Double> cir) {
        // Replacing the result at RETURN requires cancellable = true.
        cir.setReturnValue(remap(cir.getReturnValue(), window, true));
    }

    @Inject(method = "getScaledYPos(Lcom/mojang/blaze3d/platform/Window;D)D", at = @At("RETURN"), cancellable = true)
    private static void individualGuiScale$remapY(Window window, double ypos, CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(remap(cir.getReturnValue(), window, false));
    }

    /**
     * Returns the vanilla value when there is no screen, no matching element, or a factor of 1.
     */
    private static double remap(double vanillaComputed, Window window, boolean horizontal) {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen == null) {
            return vanillaComputed;
        }
        GuiScaleElement element = ScreenElementDetector.detect(screen);
        if (element == null) {
            return vanillaComputed;
        }
        double factor = ScaleMath.factorFor(element);
        if (factor == 1.0) {
            return vanillaComputed;
        }

        // This centre must match the one the render transform scales about, or the cursor drifts
        // away from the drawing.
        double center = horizontal ? window.getGuiScaledWidth() / 2.0 : window.getGuiScaledHeight() / 2.0;
        // Example: width 400 gives a centre of 200. With factor 2 and vanilla x 300, this gives
        // 200 + 100 / 2 = 250. Rendering then draws 250 at 200 + 50 * 2 = 300, under the cursor.
        return center + (vanillaComputed - center) / factor;
    }
}
