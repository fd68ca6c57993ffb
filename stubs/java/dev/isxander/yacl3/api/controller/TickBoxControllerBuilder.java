/* Stand-in for YACL's tick box: shows on or off. */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.network.chat.Component;

public record TickBoxControllerBuilder(Option<Boolean> option) implements ControllerBuilder<Boolean> {

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder(option);
    }

    @Override
    public Component formatValue() {
        // YACL's tick box draws a box; this stub gives the text on or off.
        return Component.literal(option.pendingValue() ? "on" : "off");
    }
}
