package manager;

import task.TaskRequest;

/**
 * The AI request that is running, if any.
 */
public final class TaskManager {
    public static volatile TaskRequest current;
}
