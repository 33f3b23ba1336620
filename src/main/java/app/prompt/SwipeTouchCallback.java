package app.prompt;

public final class SwipeTouchCallback extends androidx.recyclerview.widget.o_2.d_2 {
    public final SwipeListener callback;
    public boolean enabled = false;

    /**
     * The adapter passed in is held as the swipe listener, and swiping starts disabled.
     */
    public SwipeTouchCallback(SelectableAdapter callback) {
        this.callback = callback;
    }
}
