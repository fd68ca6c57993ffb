/*
 * Builds the Mod Menu config screen from the handler's live instance and its defaults. It has one
 * tick box that turns the mod on or off. Then each element gets a group with a vanilla-scale tick
 * box and a scale slider. Every binding reads from and writes to the fields of the live ModConfig
 * objects. The screen's save action calls the handler's save, which writes those fields to disk.
 */
package com.belrovia.individual.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.Locale;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds the YACL config screen for Mod Menu. Each element gets its own option group
 * with a vanilla-scale toggle and a scale slider. A scale of 0 is shown as "Auto".
 */
public class ModConfigScreenFactory implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes the parent screen to this reference and calls it each time the screen
        // opens, so a fresh screen is built each time.
        return ModConfigScreenFactory::buildScreen;
    }

    private static Screen buildScreen(Screen parent) {
        ModConfig config = ModConfig.HANDLER.instance();
        // The defaults are the reset targets for every option, kept separate from the live
        // instance that the bindings edit.
        ModConfig defaults = ModConfig.HANDLER.defaults();

        // Groups appear in the order they are listed here, not in enum order. A new
        // GuiScaleElement constant shows up only if a group line for it is added.
        return YetAnotherConfigLib.createBuilder()
            .title(Component.literal("Individual GUI Scale"))
            .category(ConfigCategory.createBuilder()
                .name(Component.literal("General"))
                .group(OptionGroup.createBuilder()
                    .name(Component.literal("Mod"))
                    .option(Option.<Boolean>createBuilder()
                        .name(Component.literal("Enabled"))
                        .binding(defaults.modEnabled,
                            () -> config.modEnabled,
                            value -> config.modEnabled = value)
                        .controller(TickBoxControllerBuilder::create)
                        .build())
                    .build())
                .group(elementGroup(GuiScaleElement.CROSSHAIR, config, defaults))
                .group(elementGroup(GuiScaleElement.HOTBAR, config, defaults))
                .group(elementGroup(GuiScaleElement.INVENTORY, config, defaults))
                .group(elementGroup(GuiScaleElement.CHEST, config, defaults))
                .group(elementGroup(GuiScaleElement.ENDER_CHEST, config, defaults))
                .group(elementGroup(GuiScaleElement.SHULKER_BOX, config, defaults))
                .group(elementGroup(GuiScaleElement.CRAFTING_TABLE, config, defaults))
                .build())
            .save(ModConfig.HANDLER::save)
            .build()
            .generateScreen(parent);
    }

    private static OptionGroup elementGroup(GuiScaleElement element, ModConfig config, ModConfig defaults) {
        // The setter lambdas below capture this object itself. Edits go to whatever ElementConfig
        // the field held when the screen was built.
        ElementConfig elementConfig = element.config(config);
        ElementConfig defaultConfig = element.config(defaults);
        // The slider runs from AUTO (0) to MAX_SCALE (10) in steps of 0.1. The vanilla tick box
        // and the scale are stored on their own, and neither is checked against the other here.
        return OptionGroup.createBuilder()
            .name(Component.literal(element.displayName()))
            .option(Option.<Boolean>createBuilder()
                .name(Component.literal("Use Vanilla GUI Scale"))
                .binding(defaultConfig.useVanilla, () -> elementConfig.useVanilla, v -> elementConfig.useVanilla = v)
                .controller(TickBoxControllerBuilder::create)
                .build())
            .option(Option.<Double>createBuilder()
                .name(Component.literal("GUI Scale"))
                .binding(defaultConfig.scale, () -> elementConfig.scale, v -> elementConfig.scale = v)
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                    .range(ElementConfig.AUTO, ElementConfig.MAX_SCALE)
                    .step(0.1)
                    .formatValue(value -> Component.literal(formatScale(value))))
                .build())
            .build();
    }

    /**
     * A value of 0 or less shows as "Auto". Other values are rounded to one decimal with
     * Locale.ROOT, so the separator is always a dot. For example, slider drift such as
     * 1.2000000000000002 shows as "1.2".
     */
    private static String formatScale(double value) {
        return value <= ElementConfig.AUTO ? "Auto" : String.format(Locale.ROOT, "%.1f", value);
    }
}
