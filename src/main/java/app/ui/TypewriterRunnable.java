/*
 * Types fullText into a TypewriterView one character per step, reposting itself with the view's
 * delay until charIndex passes the text length.
 */
package app.ui;

import ai.keyboard.ime.ui.TypewriterView;

import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

public final class TypewriterRunnable implements Runnable {
    public final TypewriterView view;

    public TypewriterRunnable(TypewriterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TypewriterView tv = this.view;
        // Each step shows the first charIndex characters and then advances. For "abc" with
        // charIndex starting at 0, the runs show "", "a", "ab" and "abc", and the fifth run stops.
        if (tv.charIndex <= tv.fullText.length()) {
            TypewriterView tv2 = this.view;
            tv2.setText(tv2.fullText.substring(0, tv2.charIndex));
            TypewriterView tv3 = this.view;
            tv3.charIndex++;
            tv3.handler.postDelayed(this, tv3.delay);
            ViewParent parent = this.view.getParent();
            // When the view sits in a NestedScrollView, a scroll to the bottom is posted after
            // each step.
            if (parent != null && parent instanceof NestedScrollView) {
                NestedScrollView scrollView = (NestedScrollView) parent;
                scrollView.post(new ScrollToBottomRunnable(scrollView));
                return;
            }
            return;
        }
        this.view.getClass();
    }
}
