/*
 * Draws a horizontally scrolling row of tabs, one per ViewPager page, with a sliding indicator
 * bar, a full-width underline and vertical dividers between tabs. setViewPager must run after the
 * pager has an adapter. It builds one TextView or ImageButton per page into tabsContainer and
 * installs internalPageListener as the pager's listener. That relay copies the pager's scroll
 * position into currentPosition and positionOffset, scrolls the strip through scrollToChild,
 * invalidates so onDraw repaints the indicator, and then forwards each event to the listener given
 * to setOnPageChangeListener. Outside code therefore listens on the strip, not on the pager.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

import app.ui.TabStripLayoutListener;
import app.ui.handlers.AppUtils;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    public static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    public Locale locale;
    /**
     * Final, so the same relay instance is installed again each time setViewPager runs.
     */
    public final PageChangeRelay internalPageListener = new PageChangeRelay();
    /**
     * Optional outside listener; while it is null the relay only updates the strip.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Page at the left of the current scroll; paired with positionOffset, the fraction from 0 up
     * to 1 scrolled toward the next page, which onDraw uses to place the indicator between two
     * tabs.
     */
    public int currentPosition = 0;
    public float positionOffset = 0.0F;
    public int indicatorColor = -10066330;
    public int underlineColor = 436207616;
    public int dividerColor = 436207616;
    public boolean shouldExpand = false;
    public boolean allCaps = true;
    public int scrollOffset = 52;
    public int indicatorHeight = 8;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPaddingLeftRight = 24;
    public int dividerWidth = 1;
    public int textSize = 12;
    public int textColor = -10066330;
    public int textStyle = Typeface.BOLD;
    /**
     * Last scroll X applied by scrollToChild, kept so scrollTo is skipped when the target has not
     * changed.
     */
    public int lastScrollX = 0;
    public int tabBackground = R.drawable.ai_background_tab;
    public Paint rectPaint;
    public Paint dividerPaint;
    /**
     * Each set of params is one shared instance handed to every tab in addTab: wrap-content width,
     * or zero width with weight 1 so expanded tabs split the width equally.
     */
    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public LinearLayout.LayoutParams expandedTabLayoutParams;
    public ViewPager viewPager;
    public LinearLayout tabsContainer;
    /**
     * Page count read from the adapter in setViewPager; zero until then, which makes onDraw and
     * scrollToChild do nothing.
     */
    public int tabCount;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to the strip's width when the tabs are narrower,
        // which weighted expanded tabs need in order to share that width.
        this.setFillViewport(true);
        // ViewGroups skip onDraw by default; this turns drawing on so the indicator, underline and
        // dividers appear.
        this.setWillNotDraw(false);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(this.tabsContainer);
        // The defaults above are in dp and sp (for text). They are turned into pixels here, before the XML attributes are read, so an attribute overrides a pixel
        // default. For example, a scrollOffset of 52dp at density 2.0 becomes 104px.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerWidth, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, dm);
        // Plain Android textSize and textColor attributes override the converted defaults;
        // getDimensionPixelSize already returns pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        this.textSize = a.getDimensionPixelSize(0, this.textSize);
        this.textColor = a.getColor(1, this.textColor);
        a.recycle();
        // The remaining settings come from the app's tab attribute array, each index selecting one
        // entry; an attribute that is absent keeps the pixel default computed above.
        a = context.obtainStyledAttributes(attrs, AppUtils.PstsTabAttrs);
        this.indicatorColor = a.getColor(2, this.indicatorColor);
        this.underlineColor = a.getColor(9, this.underlineColor);
        this.dividerColor = a.getColor(0, this.dividerColor);
        this.indicatorHeight = a.getDimensionPixelSize(3, this.indicatorHeight);
        this.underlineHeight = a.getDimensionPixelSize(10, this.underlineHeight);
        this.dividerPadding = a.getDimensionPixelSize(1, this.dividerPadding);
        this.tabPaddingLeftRight = a.getDimensionPixelSize(7, this.tabPaddingLeftRight);
        this.tabBackground = a.getResourceId(6, this.tabBackground);
        this.shouldExpand = a.getBoolean(5, this.shouldExpand);
        this.scrollOffset = a.getDimensionPixelSize(4, this.scrollOffset);
        this.allCaps = a.getBoolean(8, this.allCaps);
        a.recycle();
        this.rectPaint = new Paint();
        this.rectPaint.setAntiAlias(true);
        this.rectPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStrokeWidth(this.dividerWidth);
        this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        if (this.locale == null) {
            this.locale = this.getResources().getConfiguration().locale;
        }

    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // The adapter must be set before this call, otherwise IllegalStateException is thrown.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            this.viewPager.setOnPageChangeListener(this.internalPageListener);
            // Clearing first means a repeated call replaces the tabs instead of appending a second
            // set.
            this.tabsContainer.removeAllViews();
            this.tabCount = this.viewPager.getAdapter().getCount();

            for (int i = 0; i < this.tabCount; ++i) {
                View tabView;
                // Checked for each page, so an adapter implementing TabIconProvider gets icon
                // buttons for every tab and no titles.
                if (this.viewPager.getAdapter() instanceof TabIconProvider) {
                    int iconResId = ((TabIconProvider) this.viewPager.getAdapter()).getIconResId(i);
                    tabView = new ImageButton(this.getContext());
                    ((ImageButton) tabView).setImageResource(iconResId);
                } else {
                    // A null page title from the adapter throws NullPointerException here.
                    String title = this.viewPager.getAdapter().getPageTitle(i).toString();
                    tabView = new TextView(this.getContext());
                    TextView textView = (TextView) tabView;
                    textView.setText(title);
                    textView.setGravity(Gravity.CENTER);
                    textView.setSingleLine();
                }

                this.addTab(i, tabView);
            }

            // Styling runs only after every tab exists, because updateTabStyles reads children 0
            // to tabCount-1.
            this.updateTabStyles();
            this.getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
        }
    }

    /**
     * Each click listener captures its own position, so tapping tab 3 calls setCurrentItem(3); the
     * pager's scroll events then move the indicator through the relay. Tabs are inserted at their
     * page index, keeping the children in page order.
     */
    public final void addTab(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                PagerSlidingTabStrip.this.viewPager.setCurrentItem(position);
            }
        });
        tabView.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
        this.tabsContainer.addView(tabView, position, this.shouldExpand ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
    }

    /**
     * Styles only the first tabCount children. allCaps can only switch caps on here, so tabs that
     * already have caps keep them after allCaps becomes false. Text size is given in pixels
     * because textSize was already converted.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < this.tabCount; ++i) {
            View v = this.tabsContainer.getChildAt(i);
            v.setBackgroundResource(this.tabBackground);
            v.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                tab.setTypeface(null, this.textStyle);
                tab.setTextColor(this.textColor);
                if (this.allCaps) {
                    tab.setAllCaps(true);
                }
            }
        }

    }

    /**
     * Scrolls so the target point sits scrollOffset pixels in from the left edge. Example: tab 2
     * with left 300 and offset 100 gives 400, minus a scrollOffset of 104 (52dp at density 2), so
     * it scrolls to 296. For tab 0 with no offset the subtraction is skipped and the strip rests
     * at its start.
     */
    public static void scrollToChild(PagerSlidingTabStrip pagerSlidingTabStrip, int position, int offset) {
        if (pagerSlidingTabStrip.tabCount != 0) {
            int newScrollX = pagerSlidingTabStrip.tabsContainer.getChildAt(position).getLeft() + offset;
            if (position > 0 || offset > 0) {
                newScrollX -= pagerSlidingTabStrip.scrollOffset;
            }
            if (newScrollX != pagerSlidingTabStrip.lastScrollX) {
                pagerSlidingTabStrip.lastScrollX = newScrollX;
                pagerSlidingTabStrip.scrollTo(newScrollX, 0);
            }

        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before setViewPager has created tabs.
        if (!this.isInEditMode() && this.tabCount != 0) {
            int height = this.getHeight();
            this.rectPaint.setColor(this.indicatorColor);
            View currentTab = this.tabsContainer.getChildAt(this.currentPosition);
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // The last tab has no next tab, so the bar is never interpolated there. Example:
            // positionOffset 0.25, current tab spanning 0 to 200, next tab 200 to 350, gives a bar
            // from 50 to 237.5.
            if (this.positionOffset > 0.0F && this.currentPosition < this.tabCount - 1) {
                View nextTab = this.tabsContainer.getChildAt(this.currentPosition + 1);
                float nextTabLeft = nextTab.getLeft();
                float nextTabRight = nextTab.getRight();
                lineLeft = (1.0F - this.positionOffset) * lineLeft + this.positionOffset * nextTabLeft;
                lineRight = (1.0F - this.positionOffset) * lineRight + this.positionOffset * nextTabRight;
            }
            canvas.drawRect(lineLeft, (height - this.indicatorHeight), lineRight, height, this.rectPaint);
            // The underline is drawn after the indicator, so where they overlap the underline
            // color is on top; it spans the whole container width, not only the visible area.
            this.rectPaint.setColor(this.underlineColor);
            canvas.drawRect(0.0F, (height - this.underlineHeight), this.tabsContainer.getWidth(), height, this.rectPaint);

            this.dividerPaint.setColor(this.dividerColor);
            // Dividers sit at the right edge of every tab except the last, inset dividerPadding
            // from the top and bottom.
            for (int i = 0; i < this.tabCount - 1; i++) {
                View tab = this.tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding, this.dividerPaint);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state was produced by onSaveInstanceState below; only the page position is
        // restored, and the layout request makes the strip lay out and draw again with it.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.savedPosition;
        this.requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPosition = this.currentPosition;
        return savedState;
    }

    /**
     * Use this rather than the pager's own listener, which setViewPager replaces with the relay.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        this.invalidate();
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        this.invalidate();
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        this.invalidate();
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    /**
     * Only stored; the new offset takes effect on the next scrollToChild call.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        this.invalidate();
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.requestLayout();
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    /**
     * Stored only; it reaches the tabs on the next updateTabStyles, for example through
     * setTextSize or setTextColor.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * Expects pixels, since updateTabStyles applies textSize as COMPLEX_UNIT_PX.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        this.updateTabStyles();
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = this.getResources().getColor(resId);
        this.updateTabStyles();
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * Stored only; existing tabs get the new background on the next updateTabStyles.
     */
    public void setTabBackground(int resId) {
        this.tabBackground = resId;
    }

    public int getTabBackground() {
        return this.tabBackground;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        this.updateTabStyles();
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    /**
     * Parcels the superclass state followed by one int; the Parcel constructor must read in the
     * same order that writeToParcel writes.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int savedPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.savedPosition = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.savedPosition);
        }
    }

    public final class PageChangeRelay implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerSlidingTabStrip.this.currentPosition = position;
            PagerSlidingTabStrip.this.positionOffset = positionOffset;
            // The pixel offset is the current tab's width scaled by positionOffset, e.g. width 200
            // at 0.3 gives 60. It relies on the tab at position already existing.
            PagerSlidingTabStrip.scrollToChild(PagerSlidingTabStrip.this, position, (int) (PagerSlidingTabStrip.this.tabsContainer.getChildAt(position).getWidth() * positionOffset));
            PagerSlidingTabStrip.this.invalidate();
            if (PagerSlidingTabStrip.this.onPageChangeListener != null) {
                PagerSlidingTabStrip.this.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            if (PagerSlidingTabStrip.this.onPageChangeListener != null) {
                PagerSlidingTabStrip.this.onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // When the swipe settles, the strip snaps to the selected tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                PagerSlidingTabStrip.scrollToChild(PagerSlidingTabStrip.this, PagerSlidingTabStrip.this.viewPager.getCurrentItem(), 0);
            }
            if (PagerSlidingTabStrip.this.onPageChangeListener != null) {
                PagerSlidingTabStrip.this.onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * When the adapter implements this, every tab is an ImageButton showing the icon returned for
     * its page instead of a text title.
     */
    public interface TabIconProvider {
        int getIconResId(int position);
    }

}
