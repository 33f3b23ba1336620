package helpers;

import ai.keyboard.ime.ui.emoji.PagerSlidingTabStrip;

import android.view.ViewTreeObserver;

/**
 * Scrolls the tab strip to the pager's page once it is laid out.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip strip;

    public GlobalLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onGlobalLayout() {
        strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        strip.currentPosition = strip.viewPager.getCurrentItem();
        PagerSlidingTabStrip.scrollToTab(strip, strip.currentPosition, 0);
    }
}
