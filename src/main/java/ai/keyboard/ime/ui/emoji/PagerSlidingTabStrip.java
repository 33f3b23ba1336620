/*
 * Shows one tab per ViewPager page in a horizontally scrolling row and keeps it in step with the
 * pager. setViewPager must come after the pager has its adapter; it rebuilds the tabs, as image
 * buttons when the adapter is a TabProvider and as text views otherwise, and puts
 * PageChangeHandler on the pager. PageChangeHandler records the current page and scroll fraction,
 * scrolls the strip, asks for a redraw and forwards each event to the optional pageListener.
 * onDraw then paints the sliding indicator, a full-width underline and dividers from that shared
 * state, and SavedState carries the current tab across state save and restore.
 */
package ai.keyboard.ime.ui.emoji;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import helpers.GlobalLayoutListener;
import app.ui.handlers.AppUtils;

import java.util.Locale;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Platform textSize and textColor, read at indexes 0 and 1 in the constructor.
     */
    public static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    /**
     * Outside listener that gets every pager event; the pager's own listener slot holds
     * internalPageListener, so outside code must register here.
     */
    public ViewPager.OnPageChangeListener pageListener;
    public ViewPager viewPager;
    public final PageChangeHandler internalPageListener;
    public boolean allCaps;
    /**
     * Left page of the current scroll, from onPageScrolled; the indicator starts at this tab.
     */
    public int currentPosition;
    /**
     * Fraction of the way from currentPosition to the next page: 0 at rest and below 1 while
     * scrolling.
     */
    public float pageOffset;
    public int dividerColor;
    public int dividerPadding;
    public int dividerWidth;
    public int indicatorColor;
    public int indicatorHeight;
    /**
     * Last x passed to scrollTo, which lets scrollToTab skip calls that would not move the strip.
     */
    public int lastScrollX;
    public Locale locale;
    /**
     * Pixels left before the current tab when scrolling, so the tab before it can still show.
     */
    public int scrollOffset;
    public boolean shouldExpand;
    public int tabBackground;
    /**
     * Set from the adapter in setViewPager; while it is 0, drawing and scrolling are skipped.
     */
    public int tabCount;
    public LinearLayout tabLayout;
    public int tabPaddingLeftRight;
    public int textColor;
    public int textSize;
    public int textStyle;
    public int underlineColor;
    public int underlineHeight;
    public Paint rectPaint;
    public Paint dividerPaint;
    /**
     * Tabs take their natural width; the expanded params give each tab width 0 and weight 1, so
     * all tabs share the strip's width equally.
     */
    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public LinearLayout.LayoutParams expandedTabLayoutParams;

    public interface TabProvider {
        Object getPageIcon(int i);
    }

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Scrolls so the given tab, moved by offset pixels, sits scrollOffset from the left edge. E.g.
     * a tab at left 300 with offset 0 and scrollOffset 104 gives x 196; the first tab at rest
     * gives x 0 because the subtraction is skipped there. Does nothing before any tabs exist.
     */
    public static void scrollToTab(PagerSlidingTabStrip strip, int position, int offset) {
        if (strip.tabCount != 0) {
            int newScrollX = strip.tabLayout.getChildAt(position).getLeft() + offset;
            if (position > 0 || offset > 0) {
                newScrollX -= strip.scrollOffset;
            }
            // Skipped when unchanged, so repeated events at the same spot don't call scrollTo
            // again.
            if (newScrollX != strip.lastScrollX) {
                strip.lastScrollX = newScrollX;
                strip.scrollTo(newScrollX, 0);
            }
        }
    }

    /**
     * Wires the tab to select its page on click, using the position fixed when the tab is made.
     * The layout params follow shouldExpand at this moment, so a later setShouldExpand does not
     * change tabs already added.
     */
    public final void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PagerSlidingTabStrip.this.viewPager.setCurrentItem(position);
            }
        });
        int padding = this.tabPaddingLeftRight;
        tab.setPadding(padding, 0, padding, 0);
        this.tabLayout.addView(tab, position, this.shouldExpand ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
    }

    /**
     * Only TextView tabs get text styling; image tabs only get the background and padding.
     * allCaps is only ever switched on for existing tabs, never off. Size unit 0 is pixels,
     * because textSize is already held in px.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < this.tabCount; i++) {
            View childAt = this.tabLayout.getChildAt(i);
            childAt.setBackgroundResource(this.tabBackground);
            childAt.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                textView.setTypeface(null, this.textStyle);
                textView.setTextColor(this.textColor);
                if (this.allCaps) {
                    textView.setAllCaps(true);
                }
            }
        }
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTabBackground() {
        return tabBackground;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isInEditMode() is true in layout tools, where the custom drawing is skipped; with no
        // tabs there is no child to measure.
        if (!isInEditMode() && this.tabCount != 0) {
            int height = getHeight();
            this.rectPaint.setColor(this.indicatorColor);
            View currentTab = this.tabLayout.getChildAt(this.currentPosition);
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // While scrolling, slide the indicator towards the next tab
            if (this.pageOffset > 0.0F) {
                int position = this.currentPosition;
                if (position < this.tabCount - 1) {
                    View nextTab = this.tabLayout.getChildAt(position + 1);
                    float nextTabLeft = nextTab.getLeft();
                    float nextTabRight = nextTab.getRight();
                    float offset = this.pageOffset;
                    // Linear blend between the two tabs: current left 0, next left 100 and
                    // pageOffset 0.25 give lineLeft 25. On the last tab there is no next tab, so
                    // the indicator stays on it.
                    lineLeft = (1.0F - offset) * lineLeft + nextTabLeft * offset;
                    lineRight = (1.0F - offset) * lineRight + nextTabRight * offset;
                }
            }
            float bottom = height;
            // The indicator is drawn before the underline, so where they overlap at the bottom the
            // underline paints on top.
            canvas.drawRect(lineLeft, height - this.indicatorHeight, lineRight, bottom, this.rectPaint);
            this.rectPaint.setColor(this.underlineColor);
            // The underline spans the whole tab layout's width, not just the visible part, so it
            // scrolls with the tabs.
            canvas.drawRect(0.0F, height - this.underlineHeight, this.tabLayout.getWidth(), bottom, this.rectPaint);
            this.dividerPaint.setColor(this.dividerColor);
            // One divider at the right edge of each tab but the last, so n tabs give n - 1 lines,
            // inset by dividerPadding at the top and bottom.
            for (int i = 0; i < this.tabCount - 1; i++) {
                View tab = this.tabLayout.getChildAt(i);
                canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding, this.dividerPaint);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The parcelable must be the SavedState made by onSaveInstanceState; any other type fails
        // the cast.
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.currentTab;
        // Only currentPosition is restored; pageOffset keeps its value, and requestLayout
        // schedules a new layout.
        requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentTab = this.currentPosition;
        return savedState;
    }

    public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling stops, the strip snaps to the pager's current item.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                PagerSlidingTabStrip.scrollToTab(PagerSlidingTabStrip.this, PagerSlidingTabStrip.this.viewPager.getCurrentItem(), 0);
            }
            if (PagerSlidingTabStrip.this.pageListener != null) {
                PagerSlidingTabStrip.this.pageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stores the position and fraction for onDraw before invalidate asks for the redraw
            // that uses them.
            PagerSlidingTabStrip.this.currentPosition = position;
            PagerSlidingTabStrip.this.pageOffset = positionOffset;
            // The scroll offset is the current tab's width times the fraction: a width of 120 at
            // 0.5 scrolls 60 px further, so the strip follows the pager.
            PagerSlidingTabStrip.scrollToTab(PagerSlidingTabStrip.this, position, (int) (PagerSlidingTabStrip.this.tabLayout.getChildAt(position).getWidth() * positionOffset));
            PagerSlidingTabStrip.this.invalidate();
            if (PagerSlidingTabStrip.this.pageListener != null) {
                PagerSlidingTabStrip.this.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Forwarded before the tab states change, while onPageScrolled forwards last.
            if (PagerSlidingTabStrip.this.pageListener != null) {
                PagerSlidingTabStrip.this.pageListener.onPageSelected(position);
            }
            // Clears every other tab, so exactly one tab is selected when position is in range.
            for (int i = 0; i < PagerSlidingTabStrip.this.tabLayout.getChildCount(); i++) {
                PagerSlidingTabStrip.this.tabLayout.getChildAt(i).setSelected(i == position);
            }
        }
    }

    /**
     * Carries currentTab through saved view state. writeToParcel and the Parcel constructor must
     * use the same order: the superclass data first, then the int.
     */
    public static class SavedState extends BaseSavedState {
        /**
         * Parcelable needs this creator so the system can rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        public int currentTab;


        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.currentTab);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            this.currentTab = parcel.readInt();
        }
    }

    /**
     * Only stored; it takes effect at the next updateTabStyles call.
     */
    public void setAllCaps(boolean z) {
        this.allCaps = z ? true : false;
    }

    /**
     * The color setters only invalidate, since onDraw reads these colors on each draw.
     */
    public void setDividerColor(int i) {
        this.dividerColor = i;
        invalidate();
    }

    public void setDividerColorResource(int i) {
        this.dividerColor = getResources().getColor(i);
        invalidate();
    }

    public void setDividerPadding(int i) {
        this.dividerPadding = i;
        invalidate();
    }

    public void setIndicatorColor(int i) {
        this.indicatorColor = i;
        invalidate();
    }

    public void setIndicatorColorResource(int i) {
        this.indicatorColor = getResources().getColor(i);
        invalidate();
    }

    public void setIndicatorHeight(int i) {
        this.indicatorHeight = i;
        invalidate();
    }

    /**
     * Use this rather than the pager's own setter, whose slot setViewPager gives to the strip.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageListener = onPageChangeListener;
    }

    public void setScrollOffset(int i) {
        this.scrollOffset = i;
        invalidate();
    }

    /**
     * The relayout keeps the params of existing tabs; only tabs made by a later setViewPager get
     * the new width rule.
     */
    public void setShouldExpand(boolean z) {
        this.shouldExpand = z;
        requestLayout();
    }

    /**
     * Not applied until updateTabStyles runs, e.g. through setTextColor or setViewPager.
     */
    public void setTabBackground(int i) {
        this.tabBackground = i;
    }

    /**
     * The padding and text setters restyle existing tabs at once through updateTabStyles.
     */
    public void setTabPaddingLeftRight(int i) {
        this.tabPaddingLeftRight = i;
        updateTabStyles();
    }

    public void setTextColor(int i) {
        this.textColor = i;
        updateTabStyles();
    }

    public void setTextColorResource(int i) {
        this.textColor = getResources().getColor(i);
        updateTabStyles();
    }

    /**
     * The value is in pixels, since updateTabStyles applies it in px units.
     */
    public void setTextSize(int i) {
        this.textSize = i;
        updateTabStyles();
    }

    public void setUnderlineColor(int i) {
        this.underlineColor = i;
        invalidate();
    }

    public void setUnderlineColorResource(int i) {
        this.underlineColor = getResources().getColor(i);
        invalidate();
    }

    public void setUnderlineHeight(int i) {
        this.underlineHeight = i;
        invalidate();
    }

    /**
     * Call after the pager has its adapter. A second call rebuilds all tabs, since the layout is
     * cleared first.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Replaces any listener already on the pager.
        viewPager.setOnPageChangeListener(this.internalPageListener);
        this.tabLayout.removeAllViews();
        // The tab count is fixed here; pages added later get no tab until setViewPager runs again.
        this.tabCount = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < this.tabCount; i++) {
            // Icons given as an Integer resource id or as a Drawable become image tabs. An icon of
            // any other type gives an empty image tab, so every page keeps its tab.
            if (this.viewPager.getAdapter() instanceof TabProvider) {
                Object icon = ((TabProvider) this.viewPager.getAdapter()).getPageIcon(i);
                if (icon instanceof Integer) {
                    ImageButton imageButton = new ImageButton(getContext());
                    imageButton.setImageResource((Integer) icon);
                    imageButton.setFocusable(true);
                    addTab(i, imageButton);
                    // Only the tab for currentPosition starts selected; onPageSelected updates the
                    // selection after that.
                    imageButton.setSelected(i == this.currentPosition);
                } else {
                    ImageButton imageButton = new ImageButton(getContext());
                    imageButton.setImageDrawable(icon instanceof Drawable ? (Drawable) icon : null);
                    imageButton.setFocusable(true);
                    addTab(i, imageButton);
                    imageButton.setSelected(i == this.currentPosition);
                }
            } else {
                // Adapters without TabProvider get text tabs, which require a non-null page title.
                TextView textView = new TextView(getContext());
                textView.setText(this.viewPager.getAdapter().getPageTitle(i).toString());
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                addTab(i, textView);
            }
        }
        // Styles every tab just added, including background and padding.
        updateTabStyles();
        // Adds a new GlobalLayoutListener holding this strip on each call.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.internalPageListener = new PageChangeHandler();
        this.currentPosition = 0;
        this.pageOffset = 0.0f;
        // Defaults used unless the XML attributes below override them; the sizes are in dp or sp
        // and are converted to px further down.
        this.indicatorColor = -10504709;
        this.underlineColor = 436207616;
        this.dividerColor = 436207616;
        this.shouldExpand = false;
        this.allCaps = true;
        this.scrollOffset = 52;
        this.indicatorHeight = 8;
        this.underlineHeight = 2;
        this.dividerPadding = 12;
        this.tabPaddingLeftRight = 24;
        this.dividerWidth = 1;
        this.textSize = 12;
        this.textColor = -10066330;
        this.textStyle = Typeface.BOLD;
        this.lastScrollX = 0;
        this.tabBackground = R.drawable.ai_background_tab;
        // Stretches the tab layout to the strip's width when the tabs are narrower, which expanded
        // tabs need in order to share the width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator, underline and
        // dividers get drawn.
        setWillNotDraw(false);
        this.tabLayout = new LinearLayout(context);
        this.tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.tabLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(this.tabLayout);
        // Converted before the attributes are read, so the fallbacks given to
        // getDimensionPixelSize are already px. E.g. scrollOffset 52 dp at density 2 becomes 104
        // px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerWidth, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, dm);
        // Platform attributes first, then AppUtils.PstsTabAttrs by index; each value keeps its
        // default when its attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        this.textSize = ta.getDimensionPixelSize(0, this.textSize);
        this.textColor = ta.getColor(1, this.textColor);
        ta.recycle();
        TypedArray a = context.obtainStyledAttributes(attrs, AppUtils.PstsTabAttrs);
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
        // The stroke width is set once here from dividerWidth.
        this.dividerPaint.setStrokeWidth(this.dividerWidth);
        this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        if (this.locale == null) {
            this.locale = getResources().getConfiguration().locale;
        }
    }
}
