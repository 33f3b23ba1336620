/*
 * Builds the emoji panel. The constructor inflates the layout into this view, then styles the
 * background, divider line and both image buttons from styled attributes, letting ThemeResources
 * values win where present. Pages are prebuilt RecyclerViews kept in pageViews; EmojiPagerAdapter
 * hands them to the ViewPager and gives the tab strip one icon per page from the static
 * tabIconIds. The selected page is saved to preferences as it changes. Back actions go to the
 * listener, which must be a KikatEmojiListener; a long press repeats them through the main-looper
 * handler until TouchListener sees the touch end.
 */
package ai.keyboard.ime.ui.emoji;

import ai.keyboard.ime.emoji.EmojiHistoryAdpater;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.latin.InputView.KikatEmojiListener;

import com.android.inputmethod.latin.NoOpClickListener;
import helpers.TabsLayoutRunnable;
import app.ui.handlers.AppUtils;
import theme.ThemeResources;

import java.util.ArrayList;

public class KikatEmojiView extends LinearLayout {
    /**
     * Eight category array resource ids in a fixed order, set once when the class loads.
     */
    public static final int[] emojiCategoryArrays;
    /**
     * Tab icons by page index, read by EmojiPagerAdapter.getPageIcon. Being static, each new
     * KikatEmojiView replaces the icons for all instances; after construction it holds nine
     * Integer resource ids.
     */
    public static Object[] tabIconIds;
    public BackClickListener backClickListener;
    public ImageButton backSpaceButton;
    public EventListener listener;
    public LongClickListener longClickListener;
    public EmojiHistoryAdpater historyAdapter;
    public ImageButton keyboardButton;
    public EmojiPagerAdapter pagerAdapter;
    public ArrayList<RecyclerView> pageViews;
    public ViewPager pager;
    public PagerSlidingTabStrip tabs;
    public PageChangeListener pageChangeListener = new PageChangeListener();
    /**
     * True from a long press until the touch ends; RepeatRunnable checks it before each repeat.
     */
    public boolean longPressing;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here.
     */
    public Handler handler = new Handler(getContext().getMainLooper());
    public RepeatRunnable repeatRunnable = new RepeatRunnable();
    public View rootView;
    public TouchListener touchListener = new TouchListener();
    /**
     * Read from styled attribute 22, then replaced by the theme's underlineColor when that is
     * nonzero.
     */
    public int underlineColor;
    public SwitchPageClickListener switchPageClickListener = new SwitchPageClickListener();
    /**
     * The selected page is stored here under "last_tab".
     */
    public SharedPreferences prefs = getContext().getSharedPreferences("emoji_preferences", Context.MODE_PRIVATE);

    static {
        emojiCategoryArrays = new int[]{R.array.emoji_eight_smiley_people, R.array.emoji_eight_animals_nature, R.array.emoji_eight_food_drink, R.array.emoji_eight_activity, R.array.emoji_eight_travel_places, R.array.emoji_eight_objects, R.array.emoji_eight_symbols, R.array.emoji_eight_flags};
    }

    public KikatEmojiView(Context context) {
        this(context, null);
    }

    public EventListener getListener() {
        return this.listener;
    }

    /**
     * Ignored until the adapter is set and has at least one page, so an early call does not touch
     * an empty pager.
     */
    public void setCurrentEmojiPage(int i) {
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > 0) {
            this.pager.setCurrentItem(i);
        }
    }

    /**
     * The back, long-press and switch actions cast this listener to KikatEmojiListener, so it must
     * be that type or those actions throw ClassCastException.
     */
    public void setEventListener(EventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * Sends one back action per click; with no listener the click is dropped.
     */
    private final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (KikatEmojiView.this.listener != null) {
                ((KikatEmojiListener) KikatEmojiView.this.listener).onBack();
            }
        }
    }

    private final class LongClickListener implements View.OnLongClickListener {
        private LongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // With no listener there is nothing to repeat, so no repeat starts.
            if (KikatEmojiView.this.listener == null) {
                return false;
            }
            // longPressing is set before the post, because RepeatRunnable stops at once when it
            // sees false. The first repeat runs on the next handler turn. Returning false leaves
            // the long press unconsumed.
            KikatEmojiView.this.longPressing = true;
            KikatEmojiView.this.handler.post(KikatEmojiView.this.repeatRunnable);
            return false;
        }
    }

    /**
     * Saves each selected page under last_tab; scroll state changes are ignored.
     */
    private final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i) {
            // commit() writes synchronously, so the saved tab is stored by the time onPageSelected
            // returns.
            KikatEmojiView.this.prefs.edit().putInt("last_tab", i).commit();
        }
    }

    /**
     * Serves the prebuilt pages from pageViews, which must be set before the pager asks for its
     * count. Each page's view is also its key object, which isViewFromObject relies on when it
     * compares by identity.
     */
    public final class EmojiPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.TabProvider {
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            RecyclerView recyclerView = KikatEmojiView.this.pageViews.get(i);
            viewGroup.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes the page from the pager but keeps it in pageViews, so the same RecyclerView
            // is added again when the page comes back.
            viewGroup.removeView(KikatEmojiView.this.pageViews.get(i));
        }

        @Override
        public int getCount() {
            return KikatEmojiView.this.pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object getPageIcon(int i) {
            // Page i shows tabIconIds[i], so the adapter may have at most as many pages as
            // tabIconIds has icons, nine after construction.
            return KikatEmojiView.tabIconIds[i];
        }
    }

    // Keeps firing the back action every 50 ms while the long press lasts
    private final class RepeatRunnable implements Runnable {
        private RepeatRunnable() {
        }

        @Override
        public void run() {
            // Checked on every run, so clearing longPressing stops the chain even if a run is
            // already queued.
            if (KikatEmojiView.this.longPressing) {
                ((KikatEmojiListener) KikatEmojiView.this.listener).onBack();
                KikatEmojiView.this.handler.postDelayed(this, 50);
            }
        }
    }

    private final class SwitchPageClickListener implements View.OnClickListener {
        private SwitchPageClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (KikatEmojiView.this.listener != null) {
                ((KikatEmojiListener) KikatEmojiView.this.listener).inputView.switchPanel(1);
            }
        }
    }

    private final class TouchListener implements View.OnTouchListener {
        private TouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // Up or cancel ends the repeat. Returning false lets the button still handle the touch
            // itself.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (KikatEmojiView.this.longPressing) {
                    KikatEmojiView.this.longPressing = false;
                    // Drops any queued repeat so none fires after the touch ends.
                    KikatEmojiView.this.handler.removeCallbacks(KikatEmojiView.this.repeatRunnable);
                }
            }
            return false;
        }
    }

    /**
     * funEmojiViewStyle is the default style attribute, so a theme can restyle the panel without
     * attributes in the layout.
     */
    public KikatEmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.funEmojiViewStyle);
    }

    public KikatEmojiView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.backClickListener = new BackClickListener();
        this.longClickListener = new LongClickListener();
        // With this view as the root, the layout is attached to it and inflate returns this view,
        // so rootView is this KikatEmojiView.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.ai_emoji_layout, this);
        // Any click listener makes the layout clickable, so taps on its empty areas are consumed
        // here instead of being passed up to the parent.
        this.rootView.findViewById(R.id.emoji_layout).setOnClickListener(new NoOpClickListener());
        this.tabs = (PagerSlidingTabStrip) this.rootView.findViewById(R.id.tabs);
        this.pager = (ViewPager) this.rootView.findViewById(R.id.pager);
        this.backSpaceButton = (ImageButton) this.rootView.findViewById(R.id.back_space);
        this.keyboardButton = (ImageButton) this.rootView.findViewById(R.id.back_keyboard);
        // Defers TabsLayoutRunnable, given this view, by 50 ms instead of running it inside the
        // constructor.
        postDelayed(new TabsLayoutRunnable(this), 50);
        // Attributes are read by index into AppUtils.EmojiKeyboardAttrs; each call supplies the
        // fallback used when neither the layout, the default style attribute nor
        // R.style.FuncationEmoji sets that index.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AppUtils.EmojiKeyboardAttrs, defStyle, R.style.FuncationEmoji);
        int backgroundResId = styledAttrs.getResourceId(1, R.drawable.ai_emoji_ime_bg);
        int backgroundColor = styledAttrs.getColor(2,
                getResources().getColor(R.color.emoji_background));
        int tabBackgroundResId = styledAttrs.getResourceId(7, R.drawable.ai_background_tab);
        final int backKeyboardIconResId = styledAttrs.getResourceId(0, R.drawable.ai_keyboard_icon_white);
        int deleteIconResId = styledAttrs.getResourceId(12, R.drawable.ai_sym_keyboard_delete_holo);
        int crossLineResId = styledAttrs.getResourceId(8, R.drawable.ai_line_cross_spec);
        this.underlineColor = styledAttrs.getColor(22,
                getResources().getColor(R.color.new_gif_underline_color));
        int ballIconResId = styledAttrs.getResourceId(3, R.drawable.ic_emoji_ball);
        int bearIconResId = styledAttrs.getResourceId(4, R.drawable.ic_emoji_bear);
        int burgerIconResId = styledAttrs.getResourceId(5, R.drawable.ic_emoji_burger);
        int carIconResId = styledAttrs.getResourceId(6, R.drawable.ic_emoji_car);
        int emojiIconResId = styledAttrs.getResourceId(9, R.drawable.ic_emoji_emoji);
        int flagIconResId = styledAttrs.getResourceId(10, R.drawable.ic_emoji_flag);
        int flowerIconResId = styledAttrs.getResourceId(11, R.drawable.ic_emoji_flower);
        int lightIconResId = styledAttrs.getResourceId(13, R.drawable.ic_emoji_light);
        int timeIconResId = styledAttrs.getResourceId(21, R.drawable.ic_emoji_time);
        // Recycled once every value is read; the TypedArray must not be used after this.
        styledAttrs.recycle();
        // A theme color of 0 counts as unset and keeps the styled value, so fully transparent
        // can't be chosen through the theme.
        int themeColor = ThemeResources.getColor("underlineColor");
        if (themeColor != 0) {
            this.underlineColor = themeColor;
        }
        // Icons in tab order, starting with the time icon; assigning here replaces the static
        // array for every instance.
        tabIconIds = new Integer[]{timeIconResId, emojiIconResId, bearIconResId, burgerIconResId, carIconResId, ballIconResId, lightIconResId, flowerIconResId, flagIconResId};
        // A background resource other than the default wins. When the styled resource equals the
        // default, the styled background color is used instead; for example, a style that sets
        // only the color gets the default resource back here, so its color is applied.
        if (backgroundResId != R.drawable.ai_emoji_ime_bg) {
            this.rootView.setBackgroundResource(backgroundResId);
        } else {
            this.rootView.setBackgroundColor(backgroundColor);
        }
        this.rootView.findViewById(R.id.ai_line_cross_spec_emoji).setBackgroundResource(crossLineResId);
        this.keyboardButton.setBackgroundResource(tabBackgroundResId);
        this.backSpaceButton.setBackgroundResource(tabBackgroundResId);
        // A theme drawable wins over the styled resource; a null from ThemeResources falls back to
        // the resource id read above. The delete icon below follows the same rule.
        Drawable backKeyboardDrawable = ThemeResources.getDrawable("back_keyboard_icon");
        if (backKeyboardDrawable != null) {
            this.keyboardButton.setImageDrawable(backKeyboardDrawable);
        } else {
            this.keyboardButton.setImageResource(backKeyboardIconResId);
        }
        Drawable deleteDrawable = ThemeResources.getDrawable(6);
        if (deleteDrawable != null) {
            this.backSpaceButton.setImageDrawable(deleteDrawable);
        } else {
            this.backSpaceButton.setImageResource(deleteIconResId);
        }
    }

    /**
     * What the emoji panel tells its keyboard: an emoji was tapped, or its delete key.
     */
    public interface EventListener {
        void onEmojiClicked(String emoji);

        void onBack();
    }
}
