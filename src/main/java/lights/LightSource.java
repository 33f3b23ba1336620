package lights;

import android.graphics.Color;

import geometry.Point;

/**
 * The light that tints the particle scene's background.
 */
public final class LightSource {
    public final Point position;
    public final Color color;

    public LightSource(Point position, Color color) {
        this.position = position;
        this.color = color;
    }
}
