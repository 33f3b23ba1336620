package geometry;

/**
 * A point, or a direction, in the particle scene.
 */
public final class Point {
    public final float x;
    public final float y;
    public final float z;

    public Point(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
