package queue;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Last in, first out: a new task goes to the head, so the newest request runs first.
 */
public final class CustomBlockingQueue<T> extends LinkedBlockingDeque<T> {

    @Override
    public boolean offer(T t) {
        return offerFirst(t);
    }
}
