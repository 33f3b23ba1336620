package app.ui;

import ai.keyboard.ime.ui.PagerSlidingTabStrip;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

/**
 * Scrolls the tab strip to the pager's current tab once the first layout has measured the tabs.
 */
public final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip strip;

    public TabStripLayoutListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        this.strip = pagerSlidingTabStrip;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onGlobalLayout() {
        // Removed first, so later layouts do not scroll the strip back. The API check is
        // suppressed for this call.
        this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagerSlidingTabStrip strip = this.strip;
        strip.currentPosition = strip.viewPager.getCurrentItem();
        PagerSlidingTabStrip strip2 = this.strip;
        PagerSlidingTabStrip.scrollToChild(strip2, strip2.currentPosition, 0);
    }
}
