package effects;

import java.util.Random;

import geometry.Point;
import support.ParticleParams;

/**
 * Where and how an emitter's particles start: position, colour, a spread around the direction,
 * speed, gravity factor, alpha and size.
 */
public final class ParticleSource {
    public final Point position;
    public final ParticleParams params;
    public final int color;
    public final float angleVariance;
    public final Point direction;
    public final float speed;
    public final float gravityFactor;
    public final float alpha;
    public final float width;
    public final float height;
    private final Random random = new Random();

    public ParticleSource(Point position, ParticleParams params, int color, float angleVariance, Point direction,
            float speed, float gravityFactor, float alpha, float width, float height) {
        this.position = position;
        this.params = params;
        this.color = color;
        this.angleVariance = angleVariance;
        this.direction = direction;
        this.speed = speed;
        this.gravityFactor = gravityFactor;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
    }

    /** Starts particle index of the system at the given time, its direction spread at random. */
    public void spawn(ParticleSystem system, int index, float time) {
        float spread = angleVariance * (random.nextFloat() * 2f - 1f);
        system.set(index, position, color, new Point(
                (direction.x + spread) * speed, direction.y * speed, (direction.z - spread) * speed),
                time, gravityFactor * params.gravity, alpha, width);
    }
}
