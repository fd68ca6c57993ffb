package com.belrovia.individual.scale;

import com.belrovia.individual.config.ElementConfig;
import com.belrovia.individual.config.GuiScaleElement;
import com.belrovia.individual.config.ModConfig;

import net.minecraft.client.Minecraft;

/**
 * Resolves a GUI group's effective scale factor from the current config on
 * every call.
 *
 * <p>Factor convention: the factor is {@code scale / vanillaGuiScale}, so a
 * user scale equal to the current vanilla GUI-scale level is a factor of 1.0.
 * Identity conditions: {@code modEnabled} false, {@code useVanilla}, a
 * non-positive user scale, or a non-positive vanilla scale.
 */
public final class ScaleMath {

    private ScaleMath() {
    }

    public static double factorFor(GuiScaleElement element) {
        ModConfig config = ModConfig.HANDLER.instance();
        if (!config.modEnabled) {
            return 1.0;
        }

        ElementConfig ec = element.config(config);
        // Zero or a negative value would collapse or mirror the drawing, so either one means no
        // scaling.
        if (ec.useVanilla || ec.scale <= 0.0) {
            return 1.0;
        }

        int vanillaScale = Minecraft.getInstance().getWindow().getGuiScale();
        if (vanillaScale <= 0) {
            return 1.0;
        }

        // Example: user scale 2 with vanilla GUI scale 4 gives 0.5, drawing at half the current
        // size.
        return ec.scale / vanillaScale;
    }
}
