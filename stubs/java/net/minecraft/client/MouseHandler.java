/* Stand-in for Minecraft's MouseHandler: turns a pixel position into a GUI coordinate. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class MouseHandler {

    public static double getScaledXPos(Window window, double xpos) {
        return xpos * window.getGuiScaledWidth() / window.width();
    }

    public static double getScaledYPos(Window window, double ypos) {
        return ypos * window.getGuiScaledHeight() / window.height();
    }
}
