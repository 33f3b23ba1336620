package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so page changes trigger nothing here.
 */
public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    public NoOpPageChangeListener() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
