/* Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn, as posed. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Records sprite corners after the pose, and entity boxes, in lists; Minecraft's renders them
 * instead.
 */
public record GuiGraphicsExtractor(int guiWidth, int guiHeight, Matrix3x2fStack pose, List<Drawn> drawn, List<Entity> entities) {

    public record Drawn(String sprite, float x0, float y0, float x1, float y1) {
    }

    public record Entity(float size, int x0, int y0, int x1, int y1) {
    }

    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new Matrix3x2fStack(16), new ArrayList<>(), new ArrayList<>());
    }

    public void blitSprite(Identifier sprite, int x, int y, int width, int height) {
        Vector2f from = pose.transformPosition(x, y, new Vector2f());
        Vector2f to = pose.transformPosition(x + width, y + height, new Vector2f());
        drawn.add(new Drawn(sprite.path(), from.x, from.y, to.x, to.y));
    }

    public void entity(float size, int x0, int y0, int x1, int y1) {
        entities.add(new Entity(size, x0, y0, x1, y1));
    }
}
