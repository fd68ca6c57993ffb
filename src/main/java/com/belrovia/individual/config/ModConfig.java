/*
 * Holds the settings that are saved to disk: a switch that turns the mod on or off, and one
 * ElementConfig for each scalable element. The static handler loads this class when the client
 * starts, and the config screen reads and saves it. Each ElementConfig field here needs a matching
 * accessor in GuiScaleElement.
 */
package com.belrovia.individual.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

/** Root config for the mod, persisted via YACL to {@code config/individual-gui-scale.json5}. */
public class ModConfig {

    /**
     * A single handler for the whole mod. load() fills instance() from the JSON5 file in the
     * Fabric config directory, and save() writes instance() back to that file. The config screen
     * uses defaults() as the reset values, so these values come from the field initializers below.
     */
    public static final ConfigClassHandler<ModConfig> HANDLER = ConfigClassHandler.createBuilder(ModConfig.class)
        .id(Identifier.fromNamespaceAndPath("individual-gui-scale", "config"))
        .serializer(config -> GsonConfigSerializerBuilder.create(config)
            .setPath(FabricLoader.getInstance().getConfigDir().resolve("individual-gui-scale.json5"))
            .setJson5(true)
            .build())
        .build();

    /** Whether the mod is enabled. */
    @SerialEntry public boolean modEnabled = true;

    // 0 scale = auto, vanilla GUI scale used by default.
    @SerialEntry public ElementConfig crosshair = new ElementConfig(ElementConfig.AUTO, true);
    /**
     * These initializers are also the reset values shown in the config screen. With AUTO and true,
     * an element keeps the vanilla GUI scale until the user changes it. The field names are saved
     * as keys, so renaming a field stops an old file from loading into it.
     */
    @SerialEntry public ElementConfig hotbar = new ElementConfig(ElementConfig.AUTO, true);
    @SerialEntry public ElementConfig inventory = new ElementConfig(ElementConfig.AUTO, true);
    @SerialEntry public ElementConfig chest = new ElementConfig(ElementConfig.AUTO, true);
    @SerialEntry public ElementConfig enderChest = new ElementConfig(ElementConfig.AUTO, true);
    @SerialEntry public ElementConfig shulkerBox = new ElementConfig(ElementConfig.AUTO, true);
    @SerialEntry public ElementConfig craftingTable = new ElementConfig(ElementConfig.AUTO, true);
}
