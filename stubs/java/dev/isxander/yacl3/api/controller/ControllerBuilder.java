/* Stand-in for YACL's ControllerBuilder; here the builder is its own controller. */
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

public interface ControllerBuilder<T> {
    Component formatValue();
}
