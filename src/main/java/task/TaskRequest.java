package task;

/**
 * A running AI request; cancelling it drops its answer.
 */
public final class TaskRequest {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
