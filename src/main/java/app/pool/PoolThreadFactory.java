package app.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that creates daemon threads, named from "CommonPool-worker-" and a shared counter
 * that keeps track of the number of created threads.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;

    public PoolThreadFactory(AtomicInteger threadCounter) {
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet runs once per created thread, so the shared counter also tallies
        // threads; the first thread gets 1.
        Thread thread = new Thread(runnable,
                "CommonPool-worker-" + threadCounter.incrementAndGet());
        // Daemon workers do not keep the JVM running once all non-daemon threads end.
        thread.setDaemon(true);
        return thread;
    }
}
