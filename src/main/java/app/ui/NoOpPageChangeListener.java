/*
 * Page change listener whose three callbacks all do nothing, usable wherever a listener object is
 * required but no reaction is wanted.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    public NoOpPageChangeListener() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
