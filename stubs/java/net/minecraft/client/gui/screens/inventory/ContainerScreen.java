/* Stand-in for Minecraft's ContainerScreen: a chest of three rows. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

public class ContainerScreen extends AbstractContainerScreen {

    public ContainerScreen(Component title) {
        super(title, "container/generic_54", 168);
    }
}
