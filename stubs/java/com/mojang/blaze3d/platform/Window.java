/* Stand-in for Minecraft's Window: a pixel size and a GUI scale. */
package com.mojang.blaze3d.platform;

public record Window(int width, int height, int guiScale) {

    public int getGuiScale() {
        return guiScale;
    }

    // As in Minecraft, a part-filled GUI pixel counts.
    public int getGuiScaledWidth() {
        return (width + guiScale - 1) / guiScale;
    }

    public int getGuiScaledHeight() {
        return (height + guiScale - 1) / guiScale;
    }
}
