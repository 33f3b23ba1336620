package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared executors.
 */
public final class TaskExecutors {
    /**
     * Disk and database work: a small pool of background threads.
     */
    public static final Executor ioThreadExecutor = Executors.newFixedThreadPool(4);
}
