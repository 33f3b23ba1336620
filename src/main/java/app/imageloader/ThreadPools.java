/*
 * Builds fixed-size thread pools for image loading work. newThreadPool picks a task queue by pool
 * type and pairs it with a NamedThreadFactory. That factory names, prioritizes and makes
 * non-daemon every thread it creates.
 */
package app.imageloader;

import app.ui.handlers.StringBuilders;
import queue.CustomBlockingQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
  /**
   * Core and maximum sizes are both size, with zero keep-alive, so the pool never runs more than
   * size threads. A size of 0 or less makes ThreadPoolExecutor throw IllegalArgumentException.
   * Example: size 3, priority 4, type 1 gives three threads on an unbounded LinkedBlockingQueue.
   */
  public static ThreadPoolExecutor newThreadPool(int size, int priority, int poolType) {
    // pool type 2 uses the custom queue, every other type a plain linked queue
    BlockingQueue<Runnable> taskQueue = poolType == 2 ? new CustomBlockingQueue<>() : new LinkedBlockingQueue<>();
    return new ThreadPoolExecutor(size, size, 0L, TimeUnit.MILLISECONDS, taskQueue,
        new NamedThreadFactory(priority, "uil-pool-"));
  }
  public static final class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by all factories, so each new factory takes the next pool number, starting at 1.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;
    /**
     * Kept per factory, so the threads each factory creates are numbered from 1 upward.
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(int priority, String threadNamePrefix) {
      super();
      this.priority = priority;
      // The group is taken from the thread that builds the factory, not from the thread that later
      // calls newThread.
      group = Thread.currentThread().getThreadGroup();
      namePrefix = StringBuilders.startBuilder(threadNamePrefix).append(poolNumber.getAndIncrement()).append("-thread-").toString();
    }
    @Override
    public final Thread newThread(Runnable runnable) {
      // A stack size of 0 lets the runtime choose; the thread name is namePrefix plus this
      // factory's next thread number.
      Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L);
      // New threads inherit daemon status from the creating thread, so this makes them non-daemon.
      if (t.isDaemon()) {
        t.setDaemon(false);
      }
      // A priority outside 1 to 10 throws IllegalArgumentException, and a value above the group's
      // maximum is lowered to that maximum.
      t.setPriority(priority);
      return t;
    }
  }
}
