/* Stand-in for YACL's Option; its builder is itself. A set reaches the binding at once. */
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record Option<T>(Component name, Supplier<T> getter, Consumer<T> setter, ControllerBuilder<T> controller) {

    public static <T> Option<T> createBuilder() {
        return new Option<>(null, null, null, null);
    }

    public Option<T> name(Component name) {
        return new Option<>(name, getter, setter, controller);
    }

    /** The default is for YACL's reset button, not drawn here. */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        return new Option<>(name, getter, setter, controller);
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
        return new Option<>(name, getter, setter, controller.apply(this));
    }

    public Option<T> build() {
        return this;
    }

    public T pendingValue() {
        return getter.get();
    }

    public void requestSet(T value) {
        setter.accept(value);
    }
}
