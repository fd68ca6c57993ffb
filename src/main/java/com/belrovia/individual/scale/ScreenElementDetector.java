package com.belrovia.individual.scale;

import com.belrovia.individual.config.GuiScaleElement;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Maps an open {@link Screen} to the GUI group whose scale it should use, or
 * null for screens this mod doesn't scale.
 */
public final class ScreenElementDetector {

    private ScreenElementDetector() {
    }

    public static GuiScaleElement detect(Screen screen) {
        if (screen instanceof InventoryScreen) {
            return GuiScaleElement.INVENTORY;
        }
        if (screen instanceof CraftingScreen) {
            return GuiScaleElement.CRAFTING_TABLE;
        }
        if (screen instanceof ShulkerBoxScreen) {
            return GuiScaleElement.SHULKER_BOX;
        }
        // Any ContainerScreen that is not an ender chest uses the chest group.
        if (screen instanceof ContainerScreen) {
            return isEnderChest(screen) ? GuiScaleElement.ENDER_CHEST : GuiScaleElement.CHEST;
        }
        // Callers must treat null as "leave this screen at vanilla scale".
        return null;
    }

    // Ender chests share the generic container screen; tell them apart by the
    // title's translation key.
    private static boolean isEnderChest(Screen screen) {
        Component title = screen.getTitle();
        // A title that is not translatable never matches, so such a screen counts as a plain
        // chest. The key only needs to contain the substring.
        return title.getContents() instanceof TranslatableContents translatable
                && translatable.getKey().contains("enderchest");
    }
}
