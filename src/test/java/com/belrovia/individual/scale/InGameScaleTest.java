/*
 * Draws frames of the game to check where the mod's scaling puts HUD sprites, each container
 * screen, the cursor and the entity preview, then checks ScaleMath's cases that keep factor 1 and
 * the screen detector's fallback. Before each test the game is rebuilt with the mod on and every
 * element on the vanilla scale, and setScale turns on only what a test needs. Expected positions
 * come from halfAbout applied to an unscaled draw.
 */
package com.belrovia.individual.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belrovia.individual.config.GuiScaleElement;
import com.belrovia.individual.config.ModConfig;
import com.mojang.blaze3d.platform.Window;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.GuiGraphicsExtractor.Entity;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// 1920x1080 at GUI scale 4 is a 480x270 GUI, where scale 2 is factor 0.5.
class InGameScaleTest {
    private static final ModConfig CONFIG = ModConfig.HANDLER.instance();
    private static Minecraft minecraft;

    @BeforeAll
    static void startGame() {
        Main.start(1920, 1080, 4);
    }

    @BeforeEach
    void resetGame() {
        // The constructor replaces the instance Minecraft.getInstance returns, so each test gets a
        // Gui with no screen open.
        minecraft = new Minecraft(new Window(1920, 1080, 4));
        CONFIG.modEnabled = true;
        for (GuiScaleElement element : GuiScaleElement.values()) {
            element.config(CONFIG).useVanilla = true;
        }
    }

    private static void setScale(GuiScaleElement element, double scale) {
        element.config(CONFIG).scale = scale;
        // Both steps are needed: a scale alone is ignored while useVanilla is on.
        element.config(CONFIG).useVanilla = false;
    }

    private static Drawn halfAbout(Drawn d, float x, float y) {
        // The midpoint of a point and each corner scales the box by 0.5 about that point, e.g. x0
        // 149 about 240 gives 194.5.
        return new Drawn(d.sprite(), (x + d.x0()) / 2, (y + d.y0()) / 2, (x + d.x1()) / 2, (y + d.y1()) / 2);
    }

    private static Drawn last(GuiGraphicsExtractor graphics) {
        return graphics.drawn().get(graphics.drawn().size() - 1);
    }

    @Test
    void scalesTheCrosshairAboutTheCentreAndTheHotbarGroupAboutTheBottomCentre() {
        setScale(GuiScaleElement.CROSSHAIR, 4);
        setScale(GuiScaleElement.HOTBAR, 4);
        List<Drawn> plain = minecraft.extractFrame().drawn();
        // Scale 4 equals the window's GUI scale, so this is the vanilla layout: 240 - 91 = 149,
        // 270 - 22 = 248, then 182 by 22.
        assertEquals(new Drawn("hotbar", 149, 248, 331, 270), plain.get(1));

        setScale(GuiScaleElement.CROSSHAIR, 2);
        setScale(GuiScaleElement.HOTBAR, 2);
        List<Drawn> half = minecraft.extractFrame().drawn();
        assertEquals(halfAbout(plain.get(0), 240, 135), half.get(0));
        // Indices 1 to 8 are the eight bars registered after the crosshair; all follow the
        // hotbar's factor and point.
        for (int i = 1; i < 9; i++) {
            assertEquals(halfAbout(plain.get(i), 240, 270), half.get(i));
        }
    }

    @Test
    void scalesEachContainerScreenAboutTheCentreAndRestoresThePose() {
        Map.of("inventory", GuiScaleElement.INVENTORY, "crafting", GuiScaleElement.CRAFTING_TABLE,
                "shulker", GuiScaleElement.SHULKER_BOX, "chest", GuiScaleElement.CHEST, "enderchest", GuiScaleElement.ENDER_CHEST)
            .forEach((screen, element) -> {
                // Each screen starts with every element vanilla, so the unspecified order of
                // Map.of does not matter.
                resetGame();
                minecraft.gui.setScreen(Main.screen(screen));
                Drawn plain = last(minecraft.extractFrame());
                setScale(element, 2);
                GuiGraphicsExtractor graphics = minecraft.extractFrame();
                assertEquals(halfAbout(plain, 240, 135), last(graphics));
                assertEquals(new Matrix3x2f(), new Matrix3x2f(graphics.pose()));
            });

        for (GuiScaleElement element : GuiScaleElement.values()) {
            setScale(element, 2);
        }
        // Say, a furnace's.
        minecraft.gui.setScreen(new AbstractContainerScreen(Component.literal("Furnace"), "furnace", 166) { });
        // Not one of the five screens, so even with every element at 2 it stays unscaled: 176 by
        // 166, centred at 240 - 88 = 152 and 135 - 83 = 52.
        assertEquals(new Drawn("furnace", 152, 52, 328, 218), last(minecraft.extractFrame()));
    }

    @Test
    void remapsTheCursorByTheInverseFactorWhileAScaledScreenIsOpen() {
        setScale(GuiScaleElement.INVENTORY, 2);
        Window window = minecraft.getWindow();
        assertEquals(100.0, MouseHandler.getScaledXPos(window, 400));
        // No scaled screen is open, so the mapping is plain: 400 * 480 / 1920 = 100 and 200 * 270
        // / 1080 = 50.
        assertEquals(50.0, MouseHandler.getScaledYPos(window, 200));

        minecraft.gui.setScreen(Main.screen("inventory"));
        // Drawn at half size about (240, 135), (-40, -35) lands on (100, 50), under the cursor.
        assertEquals(-40.0, MouseHandler.getScaledXPos(window, 400));
        // Worked through: (100 - 240) * 2 + 240 = -40 and (50 - 135) * 2 + 135 = -35.
        assertEquals(-35.0, MouseHandler.getScaledYPos(window, 200));
    }

    @Test
    void scalesTheEntityPreviewSizeAndCorners() {
        minecraft.gui.setScreen(Main.screen("inventory"));
        setScale(GuiScaleElement.INVENTORY, 2);
        assertEquals(new Entity(15f, 209, 98, 234, 133), minecraft.extractFrame().entities().get(0));
    }

    @Test
    void leavesEachIdentityCaseOfScaleMathAtOne() {
        CONFIG.modEnabled = false;
        setScale(GuiScaleElement.HOTBAR, 2);
        assertEquals(1.0, ScaleMath.factorFor(GuiScaleElement.HOTBAR));
        CONFIG.modEnabled = true;
        CONFIG.hotbar.useVanilla = true;
        assertEquals(1.0, ScaleMath.factorFor(GuiScaleElement.HOTBAR));
        setScale(GuiScaleElement.HOTBAR, 0);
        assertEquals(1.0, ScaleMath.factorFor(GuiScaleElement.HOTBAR));
        setScale(GuiScaleElement.HOTBAR, 2);
        // The constructor alone swaps the shared instance, so the next call sees GUI scale 0.
        new Minecraft(new Window(1920, 1080, 0));
        assertEquals(1.0, ScaleMath.factorFor(GuiScaleElement.HOTBAR));
    }

    @Test
    void countsAContainerWithAPlainLiteralTitleAsAChest() {
        assertEquals(GuiScaleElement.CHEST, ScreenElementDetector.detect(new ContainerScreen(Component.literal("enderchest"))));
    }
}
