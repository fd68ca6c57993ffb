/* Stand-in for YACL's OptionGroup; its builder is itself. */
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record OptionGroup(Component name, List<Option<?>> options) {

    public static OptionGroup createBuilder() {
        return new OptionGroup(null, new ArrayList<>());
    }

    public OptionGroup name(Component name) {
        return new OptionGroup(name, options);
    }

    public OptionGroup option(Option<?> option) {
        options.add(option);
        return this;
    }

    /**
     * Returns this record unchecked; YACL's separate builder makes a new group.
     */
    public OptionGroup build() {
        return this;
    }
}
