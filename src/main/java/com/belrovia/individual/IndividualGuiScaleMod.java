package com.belrovia.individual;

import com.belrovia.individual.config.ModConfig;
import com.belrovia.individual.scale.HudScaleRenderer;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point: loads the YACL-managed config and registers the HUD-scale renderer.
 */
public class IndividualGuiScaleMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Saved settings are loaded before the renderer is registered.
        ModConfig.HANDLER.load();
        HudScaleRenderer.register();
    }
}
