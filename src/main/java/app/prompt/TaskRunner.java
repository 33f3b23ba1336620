package app.prompt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the prompt and clipboard work off the main thread, one task at a time in order, and posts
 * its results back to it.
 */
public final class TaskRunner {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        background.execute(task);
    }

    /** The same as execute, under the name other callers use. */
    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    /** The same as runOnMainThread, under the name other callers use. */
    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }
}
