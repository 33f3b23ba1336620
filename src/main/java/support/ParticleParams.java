package support;

/**
 * How particles move: the pull of gravity and the seconds a particle lives.
 */
public final class ParticleParams {
    public float gravity = 9.8f;
    public float lifetime = 3f;
}
