/* Stand-in for Minecraft's InventoryScreen: draws the player as Minecraft does. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Records only the player box, ignoring the mouse Minecraft's player follows.
 */
public class InventoryScreen extends AbstractContainerScreen {

    public InventoryScreen() {
        super(Component.translatable("container.crafting"), "container/inventory", 166);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.entity(30f, leftPos + 26, topPos + 8, leftPos + 75, topPos + 78);
    }
}
