package app.prompt;

/**
 * Told when a row is dragged from one place in the list to another.
 */
public interface SwipeListener {
    void onItemMove(int fromPosition, int toPosition);
}
