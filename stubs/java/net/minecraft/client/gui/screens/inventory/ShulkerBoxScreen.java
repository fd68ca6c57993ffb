/* Stand-in for Minecraft's ShulkerBoxScreen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

/**
 * Fixed title, no menu argument.
 */
public class ShulkerBoxScreen extends AbstractContainerScreen {

    public ShulkerBoxScreen() {
        super(Component.translatable("container.shulkerBox"), "container/shulker_box", 167);
    }
}
