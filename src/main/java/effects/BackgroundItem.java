package effects;

import lights.LightSource;

/**
 * The scene's background: a full-screen quad coloured by its light.
 */
public final class BackgroundItem {
    public final LightSource light;

    public BackgroundItem(LightSource light) {
        this.light = light;
    }
}
