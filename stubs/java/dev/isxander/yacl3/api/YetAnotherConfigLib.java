/* Stand-in for YACL's YetAnotherConfigLib; its builder is itself. */
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public record YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib(null, new ArrayList<>(), null);
    }

    public YetAnotherConfigLib title(Component title) {
        return new YetAnotherConfigLib(title, categories, saveFunction);
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        categories.add(category);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        return new YetAnotherConfigLib(title, categories, saveFunction);
    }

    /**
     * Returns this same record, where YACL's builder makes a separate config instance.
     */
    public YetAnotherConfigLib build() {
        return this;
    }

    /** Nothing closes the screen here, so the parent is not kept. */
    public Screen generateScreen(Screen parent) {
        return new YACLScreen(this);
    }
}
