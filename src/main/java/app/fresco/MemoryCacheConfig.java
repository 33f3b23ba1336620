package app.fresco;

/**
 * Size of the decoded-image memory cache: a quarter of the heap, at most 32 MiB.
 */
public final class MemoryCacheConfig {
    public static final int maxMemoryCacheSize =
            (int) Math.min(Runtime.getRuntime().maxMemory() / 4, 32L * 1024 * 1024);
}
