package app.pool;

public final class PoolWarmupTask implements Runnable {
    /**
     * The value read is discarded; the read exists only to force SharedPool's class
     * initialization.
     */
    @Override
    public final void run() {
        // Reading the instance makes sure the shared pool class is initialized.
        SharedPool warmup = SharedPool.instance;
    }
}
