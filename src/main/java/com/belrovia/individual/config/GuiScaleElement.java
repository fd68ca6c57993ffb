/*
 * Lists the HUD parts and container screens whose scale can be set on their own, and for each one
 * gives a label and a way to reach its settings in a ModConfig. The config screen builds one
 * option group per constant from these two pieces.
 */
package com.belrovia.individual.config;

import java.util.function.Function;

/** The GUI elements this mod can scale independently. */
public enum GuiScaleElement {
    /**
     * Each accessor must read the ModConfig field for the same element, or the label and the
     * setting would not match.
     */
    CROSSHAIR("Crosshair", cfg -> cfg.crosshair),
    HOTBAR("Hotbar", cfg -> cfg.hotbar),
    INVENTORY("Inventory", cfg -> cfg.inventory),
    CHEST("Chests", cfg -> cfg.chest),
    ENDER_CHEST("Ender Chests", cfg -> cfg.enderChest),
    SHULKER_BOX("Shulker Boxes", cfg -> cfg.shulkerBox),
    CRAFTING_TABLE("Crafting Tables", cfg -> cfg.craftingTable);

    private final String displayName;
    private final Function<ModConfig, ElementConfig> accessor;

    GuiScaleElement(String displayName, Function<ModConfig, ElementConfig> accessor) {
        this.displayName = displayName;
        this.accessor = accessor;
    }

    public String displayName() {
        return displayName;
    }

    /**
     * Returns the object held in that field, not a copy, so writing to its fields changes the
     * loaded config.
     */
    public ElementConfig config(ModConfig modConfig) {
        return accessor.apply(modConfig);
    }
}
