/* Stand-in for YACL's ConfigCategory; its builder is itself. */
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<OptionGroup> groups) {

    public static ConfigCategory createBuilder() {
        return new ConfigCategory(null, new ArrayList<>());
    }

    public ConfigCategory name(Component name) {
        return new ConfigCategory(name, groups);
    }

    public ConfigCategory group(OptionGroup group) {
        groups.add(group);
        return this;
    }

    /**
     * Returns this record unchecked; YACL's separate builder makes a new category.
     */
    public ConfigCategory build() {
        return this;
    }
}
