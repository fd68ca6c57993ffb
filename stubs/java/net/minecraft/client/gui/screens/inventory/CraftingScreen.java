/* Stand-in for Minecraft's CraftingScreen. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

/**
 * Fixed title, no menu argument.
 */
public class CraftingScreen extends AbstractContainerScreen {

    public CraftingScreen() {
        super(Component.translatable("container.crafting"), "container/crafting_table", 166);
    }
}
