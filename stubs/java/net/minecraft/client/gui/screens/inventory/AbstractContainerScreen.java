/* Stand-in for Minecraft's AbstractContainerScreen: draws its background centred. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Draws only the centred background sprite, 176 wide; Minecraft's also draws slots, items and
 * labels.
 */
public class AbstractContainerScreen extends Screen {
    private final Identifier background;
    private final int imageHeight;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(Component title, String background, int imageHeight) {
        super(title);
        this.background = Identifier.withDefaultNamespace(background);
        this.imageHeight = imageHeight;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        leftPos = (graphics.guiWidth() - 176) / 2;
        topPos = (graphics.guiHeight() - imageHeight) / 2;
        graphics.blitSprite(background, leftPos, topPos, 176, imageHeight);
    }
}
