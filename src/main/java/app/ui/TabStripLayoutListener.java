/*
 * One-shot layout listener that, after the tab strip is laid out, syncs the strip's current
 * position with the pager and scrolls to that tab.
 */
package app.ui;

import ai.keyboard.ime.ui.PagerSlidingTabStrip;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

public final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip strip;

    public TabStripLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not run this again.
        this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        strip.currentPosition = strip.viewPager.getCurrentItem();
        PagerSlidingTabStrip.scrollToChild(strip, strip.currentPosition, 0);
    }
}
