/*
 * Scrolls the held NestedScrollView to its bottom with a full scroll toward FOCUS_DOWN when run.
 */
package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollToBottomRunnable(NestedScrollView nestedScrollView) {
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void run() {
        this.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
