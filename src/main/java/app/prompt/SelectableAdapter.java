package app.prompt;

/**
 * Adapter type that also serves as the swipe listener for SwipeTouchCallback.
 */
public final class SelectableAdapter extends adapter.MultiTypeAdapter implements SwipeListener {
}
