/* Stand-in for YACL's double slider. */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public record DoubleSliderControllerBuilder(Option<Double> option, Function<Double, Component> formatter)
        implements ControllerBuilder<Double> {

    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        // The formatter starts null, so formatValue() needs formatValue(Function) first; YACL's
        // slider has a default format.
        return new DoubleSliderControllerBuilder(option, null);
    }

    /** Range and step shape the knob, which is not drawn here. */
    public DoubleSliderControllerBuilder range(double min, double max) {
        return this;
    }

    public DoubleSliderControllerBuilder step(double step) {
        return this;
    }

    public DoubleSliderControllerBuilder formatValue(Function<Double, Component> formatter) {
        return new DoubleSliderControllerBuilder(option, formatter);
    }

    @Override
    public Component formatValue() {
        return formatter.apply(option.pendingValue());
    }
}
