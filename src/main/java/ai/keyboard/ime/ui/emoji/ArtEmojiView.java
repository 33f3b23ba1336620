/*
 * Builds the keyboard's art-emoji panel: the constructor inflates the layout, wires the
 * back-to-keyboard and delete buttons, and styles them from theme attributes, with drawable
 * fallbacks. Text art lives in artStrings, and ArtEmojiAdapter binds strings to rows, giving each
 * row an ItemClickListener. Input leaves the view only through the static eventListener, which
 * ItemClickListener, CloseClickListener and the delete-repeat code all read and cast to
 * InputView.ArtEmojiListener. Holding delete starts a main-thread loop that calls onDelete every
 * 50 ms until the touch listener sees the finger lift or the gesture cancel.
 */
package ai.keyboard.ime.ui.emoji;

import ai.keyboard.ime.ui.staggerview.MultiColumnListView;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.ui.handlers.AppUtils;
import theme.ThemeResources;
import com.android.inputmethod.latin.NoOpClickListener;
import handlers.DelayedInitRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.InputView;

/**
 * 输入法键盘里的表情视图。
 */
public class ArtEmojiView extends LinearLayout {

    public MultiColumnListView gridView;

    public ImageButton backKeyboardButton;
    public ImageButton backSpaceButton;

    /**
     * Bound to the main looper, so repeatRunnable and the onDelete calls it makes always run on
     * the UI thread, whichever thread posts them.
     */
    public Handler handler = new Handler(getContext().getMainLooper());

    /**
     * Each entry starts with a newline and separates its rows with newlines; a row click passes
     * the shown string unchanged to onArtEmojiClick.
     */
    public String[] artStrings = new String[]{"\n" +
            "☁☁☁☁☁☁☁\n" +
            "☁🎀🎀☁🎀🎀☁\n" +
            "🎀🎀🎀🎀🎀🎀🎀\n" +
            "🎀🎀🎀🎀🎀🎀🎀\n" +
            "🎀🎀🎀🎀🎀🎀🎀\n" +
            "☁🎀🎀🎀🎀🎀☁\n" +
            "☁☁🎀🎀🎀☁☁\n" +
            "☁☁☁🎀☁☁☁\n" +
            "☁☁☁☁☁☁☁\n", "\n" +
            "🍸💗💗🍸💗💗🍸\n" +
            "💗💗💗💗😍😍😍\n" +
            "💗💗💗💗😍💗😍\n" +
            "🍸💗💗💗😍💗😍\n" +
            "🍸🍸💗💗😍😍😍\n" +
            "🍸🍸🍸💗🍸🍸🍸\n" +
            "🍸💜💜🍸💜💜🍸\n" +
            "💜💜💜💜💜💜💜\n" +
            "💜🌹💜🌹💜💜💜\n" +
            "🍸🌹💜🌹💜💜🍸\n" +
            "🍸🌹💜🌹💜🍸🍸\n" +
            "🍸🍸🌹💜🍸🍸🍸\n", "\n" +
            "🎀✨👱💗👸✨🎀\n" +
            "🎀✨👨💜👩✨🎀\n" +
            "🎀✨👴💙👵✨🎀\n" +
            "🎀✨🐯💛🐰✨🎀\n" +
            "🎀✨👽💚💀✨🎀\n" +
            " AllYouNeedIsLove\n" +
            "😍💓😘💘😜💝☺\n", "\n" +
            "🌴🍃🌺🌺🍃🌴\n" +
            "💛🌻🌻🌻🌻💚\n" +
            "🌻🌻   😍  🌻🌻\n" +
            "🌻 Love YOU 🌻\n" +
            "🌻🌻   🌹  🌻🌻\n" +
            "💚🌻🌻🌻🌻💛\n" +
            "🌴🍃🌺🌺🍃🌴\n", "\n" +
            "✨💎💎💎💎✨\n" +
            "💎💎💎💎💎💎\n" +
            "💎💎💎💎💎💎\n" +
            "✨💎💎💎💎✨\n" +
            "✨✨💎💎✨✨\n" +
            "🌟🌟🌟🌟🌟🌟\n", "\n" +
            "    💝💝     💝💝    \n" +
            "💝🍡🍡💝🍡🍡💝\n" +
            "💝🍡🍡🍡🍡🍡💝\n" +
            "💝     Miss you!    💝\n" +
            "     💝🍡🍡🍡💝     \n" +
            "          💝🍡💝          \n" +
            "               💝               \n", "\n" +
            "☁☁☁😍☁☁☁\n" +
            "☁☁☁☁😃☁☁\n" +
            "😊☁☁☁☁😏☁\n" +
            "☁☁😝☺☁😚☁\n" +
            "😁☁☁☁☁😉☁\n" +
            "☁☁☁☁😄☁☁\n" +
            "☁☁☁😜☁☁☁\n" +
            "☁☁☁☁~~LOL*\n", "\n" +
            "⚡ /■ ■ ■\\💢\n" +
            "    |  🔥 🔥   |   ⚡\n" +
            "    |     👃    👂\n" +
            "⚡ \\＿👄💨/\n" +
            "I'm Sssso ANGRY!\n" +
            "♨♨♨♨♨♨♨\n", "\n" +
            "⛳⛳⛳⛳⛳⛳⛳\n" +
            "⛳⛳⛳💣⛳⛳⛳\n" +
            "⛳⛳💣💣💣⛳⛳\n" +
            "⛳💣💣💣💣💣⛳\n" +
            "💣💣💣💣💣💣💣\n" +
            "💣💣💣💣💣💣💣\n" +
            "⛳💣⛳💣⛳💣⛳\n" +
            "⛳⛳⛳💣⛳⛳⛳\n" +
            "⛳⛳💣💣💣⛳⛳\n" +
            "⛳⛳⛳⛳⛳⛳⛳\n", "\n" +
            "💐💐😉😊💐💐\n" +
            " ☕ Cheer Up  🍵\n" +
            "🍂 ✨ )) ✨    🍂\n" +
            "🍂┃  (( * ┣┓ 🍂\n" +
            "🍂┃*💗 ┣┛ 🍂\n" +
            "🍂┗━━┛     🍂\n" +
            " 🎂  For YOU  🍰\n" +
            "💐💐😌😚💐💐\n", "\n" +
            "💤💤💤💤、、、\n" +
            "、、、💤、、、、\n" +
            "、、💤、、、、、\n" +
            "、💤、、、、、、\n" +
            "💤💤💤💤、、、\n" +
            "、、、💤💤💤、\n" +
            "、、、、、💤、\n" +
            "、、、、💤、、\n" +
            "、、、💤💤💤、\n" +
            "💤💤、、、、、\n" +
            "、💤、、、、、、\n" +
            "💤💤、、、😪zZ\n" +
            "So Sleeeeeeepy💨\n", "\n" +
            "🌻🌻🌻🌻🌻\n" +
            "  ♥CHEER♥  \n" +
            ".*🌟╦╦╔╗🌟*.\n" +
            "*.🌟║║╠╝🌟.*\n" +
            "*.🌟╚╝╩+🌟*.\n" +
            "🍀🍀🍀🍀🍀\n", "\n" +
            "💛💛💛💛💛💛💛\n" +
            " ☎👧💓💓💓👦☎\n" +
            "📱👗👉❗👈👕📱\n" +
            " ☎👖\u00a0Call\u00a0\u00a0me\u00a0👖☎\n" +
            "💛💛💛💛💛💛💛\n", "\n" +
            "🍃🌹🌹🌹🌹🌹🍃\n" +
            "?*🌹∵*. 🌹🍃'*🎈\n" +
            "🎁＼*🍃🌹:.*🌹/🎁\n" +
            "🎉  ＼🌹🍃🌹*/ 🎉\n" +
            "         ￣ 🎀 ￣\n" +
            "💓ValentinesDay💓\n", "\n" +
            "☀☀☀☀☀☀☀\n" +
            "☀🌹🌹☀🌹🌹☀\n" +
            "🌹☀☀🌹☀☀🌹\n" +
            "🌹MISS ☀ YOU🌹\n" +
            "☀🌹☀☀☀🌹☀\n" +
            "☀☀🌹☀🌹☀☀\n" +
            "☀☀☀🌹☀☀☀\n" +
            "🍀🍀 HAPPY 🍀🍀\n" +
            "VALENTINE'S DAY\n" +
            "🌙🌙🌙🌹🌙🌙🌙\n" +
            "🌙🌙🌹🌙🌹🌙🌙\n" +
            "🌙🌹🌙🌙🌙🌹🌙\n" +
            "🌹LOVE 🌙 YOU🌹\n" +
            "🌹🌙🌙🌹🌙🌙🌹\n" +
            "🌙🌹🌹🌙🌹🌹🌙\n" +
            "🌙🌙🌙🌙🌙🌙🌙\n", "\n" +
            "🎈🎈🎈🎈🎈\n" +
            "✨my dear✨\n" +
            "🌹🎩🎩🎩🌹\n" +
            "🌹🎩🎩🎩🌹\n" +
            "🎩🎩🎩🎩🎩\n" +
            "🌹😊😊😊🌹\n" +
            "😊💗😊💗😊\n" +
            "💗😊😊😊💗\n" +
            "😊💗💗💗😊\n" +
            "🌹😊😊😊🌹\n" +
            "💎💎happy💎\n" +
            "🎶valentine's\n" +
            "🎁day🎁🎁🎁\n" +
            "🔔🔔🔔🔔🔔\n", "\n" +
            "🌹🎶Happy🎶🌹\n" +
            "/ Valentines day /\n" +
            "💛🎈🎈🎈🎈💛\n" +
            "💛s🎀s ㅡ 🎩 💛\n" +
            "💛s😍s🌹 😍💛\n" +
            "ㅡ👋🌟-🌟👇ㅡ\n" +
            "💛🎉🎉🎉🎉💛\n" +
            "~with my all 🌹~\n", "\n" +
            "・+ \"🎅  🌙•   ✨\n" +
            " 🌟   。  • ..☁:\n" +
            " /  ☁   ⚡ *  + ✨\n" +
            " ✨❕Merry✨ 🌟\n" +
            "🎈  Christmas❕\n" +
            "🏠🏢🚶🏃🏦💒\n" +
            "🌷🌷🌷🌷🌷🌷🌷\n", "\n" +
            "🌟。♥。😉。🍀\n" +
            "。🎁 。🎉。🌟\n" +
            "✨。＼｜／。🌺\n" +
            "Happy New Year!\n" +
            "💜。／｜＼。💎\n" +
            "。☀。 🌹。🌙。\n" +
            "🌟。 😍。 🎶\n", "\n" +
            "🎀🎀🐤🐤🎀🎀\n" +
            "🎀. 🐤🐤🐤  .🎀\n" +
            "🎀🐤🐤🐤🐤🎀\n" +
            "🎀🐤🐤🐤🐤🎀\n" +
            "🎀. 🐤🐤🐤  .🎀\n" +
            "🎀🎀🎀🎀🎀🎀\n" +
            "  \"Happy Easter!\"\n", "\n" +
            "*-ⒽⒶⓅⓅⓎ-*\n" +
            "✨🌹🌹🌹✨\n" +
            "🌹✨✨✨🌹\n" +
            "🌹🎁🎩🎁🌹\n" +
            "🌹🎁👨🎁🌹\n" +
            "🌹🎁👔🎁🌹\n" +
            "🌹🎁👟🎁🌹\n" +
            "🌹✨✨✨🌹\n" +
            "✨🌹🌹🌹✨\n" +
            "  ⒻⒶⓉⒽⒺⓇ'Ⓢ  \n" +
            " 💜~ⒹⒶⓎ~💜 \n", "\n" +
            "☀☀☀☀☀☀\n" +
            "🌴🌴🌴🌴🌴🌴\n" +
            "🏊🏄🏊🏊🏄🏊\n" +
            "🐳🐬🐳🐬🐳🐬\n"};

    /**
     * Marker type with no methods; every caller casts the stored listener to
     * InputView.ArtEmojiListener, so whatever is registered must implement that interface or the
     * first click or delete throws ClassCastException.
     */
    public interface ArtEventListener {
    }

    /**
     * Passes no attributes, but still reaches the three-argument constructor with the
     * funArtEmojiViewStyle default style.
     */
    public ArtEmojiView(Context context) {
        this(context, null);
    }

    /**
     * Static, so one listener is shared by every ArtEmojiView instance and by the separate click
     * listener classes; while it is null, taps, long presses and item clicks do nothing.
     */
    public static ArtEventListener eventListener;

    public static ArtEventListener getEventListener() {
        return eventListener;
    }

    /**
     * Replaces the listener for all instances at once, not just the one that calls it.
     */
    public static void setEventListener(ArtEventListener eventListener) {
        ArtEmojiView.eventListener = eventListener;
    }

    public ArtEmojiView(Context context, AttributeSet attrs) {
        // Supplies funArtEmojiViewStyle as defStyle so theme-level attributes for this view apply.
        this(context, attrs, R.attr.funArtEmojiViewStyle);
    }

    public View rootView;


    /**
     * 构造函数。
     * @param context 表情上下文
     * @param attrs 自定义的ArtEmoji属性
     * @param defStyle 表情样式
     */
    public ArtEmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With this view as root the layout is attached and inflate returns the root, so rootView
        // is the ArtEmojiView itself.
        rootView = View.inflate(getContext(), R.layout.ai_emoji_art_layout, this);
        // Setting any click listener makes the panel clickable, so taps that miss its children are
        // consumed here instead of reaching views behind it.
        rootView.setOnClickListener(new NoOpClickListener());
        gridView = (MultiColumnListView) rootView.findViewById(R.id.art_gridview);
        backKeyboardButton = (ImageButton) rootView.findViewById(R.id.art_back_keyboard);
        backSpaceButton = (ImageButton) rootView.findViewById(R.id.art_back_space);

        backKeyboardButton.setOnClickListener(new ArtNextClickListener());
        // Tap, long press and touch listeners work as a set: a tap deletes once, a long press
        // starts the repeat loop, and the touch listener ends it on release.
        backSpaceButton.setOnClickListener(backClickListener);
        backSpaceButton.setOnLongClickListener(longClickListener);
        backSpaceButton.setOnTouchListener(touchListener);
        // 延迟50毫秒后执行初始化
        postDelayed(new DelayedInitRunnable(this),50);


        int bgResIdNoTheme;
        int bgColorNoTheme;
        int spaceResId;
        int nextResId;
        int bgTabResId;
        int lineCrossResId;

        // Values are read by index into AppUtils.ArtKeyboardAttrs, from the caller's attributes,
        // then defStyle, then the FuncationArtEmoji style; each getter's second argument is used
        // when all three lack the attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppUtils.ArtKeyboardAttrs, defStyle, R.style.FuncationArtEmoji);
        nextResId = typedArray.getResourceId(0, R.drawable.ai_keyboard_icon_white);
        // Falls back to the emoji_background color value, which the check below treats as meaning
        // that no background resource was given.
        bgResIdNoTheme = typedArray.getResourceId(1,
                getResources().getColor(R.color.emoji_background));
        bgColorNoTheme = typedArray.getColor(2,
                getResources().getColor(R.color.emoji_background));
        bgTabResId = typedArray.getResourceId(3, R.drawable.ai_background_tab);
        spaceResId = typedArray.getResourceId(4, R.drawable.ai_sym_keyboard_delete_holo);
        lineCrossResId = typedArray.getResourceId(5, R.drawable.ai_line_cross_spec);
        // Recycled only after all six reads, because the array must not be read once recycled.
        typedArray.recycle();

        // If the style gives a drawable at index 1, its id differs from the color and becomes the
        // background; if it is absent, the value equals the fallback and the solid color from
        // index 2 is used instead.
        if (bgResIdNoTheme != getResources().getColor(R.color.emoji_background)) {
            rootView.setBackgroundResource(bgResIdNoTheme);
        } else {
            rootView.setBackgroundColor(bgColorNoTheme);
        }
        View specView = rootView.findViewById(R.id.art_line_cross_spec);
        specView.setBackgroundResource(lineCrossResId);
        backSpaceButton.setBackgroundResource(bgTabResId);
        backKeyboardButton.setBackgroundResource(bgTabResId);
        // Theme drawables take priority; the style's icon ids are used only when the theme lookup
        // returns null, and the delete icon follows the same rule.
        Drawable backKeyboardIcon = ThemeResources.getDrawable("back_keyboard_icon");
        if (backKeyboardIcon != null) {
            backKeyboardButton.setImageDrawable(backKeyboardIcon);
        } else {
            backKeyboardButton.setImageResource(nextResId);
        }
        Drawable deleteIcon = ThemeResources.getDrawable(6);
        if (deleteIcon != null) {
            backSpaceButton.setImageDrawable(deleteIcon);
        } else {
            backSpaceButton.setImageResource(spaceResId);
        }
    }

    /**
     * One shared instance handles single taps on the delete button.
     */
    public CloseClickListener backClickListener = new CloseClickListener();
    /**
     * True only from a long press until the next ACTION_UP or ACTION_CANCEL; repeatRunnable checks
     * it before each delete and re-post.
     */
    public boolean deleting;

    public OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // No loop starts without a listener, since repeatRunnable would have nothing to call.
            if (eventListener == null) {
                return false;
            }
            deleting = true;
            handler.post(repeatRunnable);
            // Returning false leaves the long press unconsumed, so the framework still treats the
            // release as a click.
            return false;
        }
    };

    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The first onDelete runs at once, then the runnable re-posts itself every 50 ms;
            // holding for one second past the long press gives about 21 calls.
            if (deleting) {
                InputView.ArtEmojiListener listener = (InputView.ArtEmojiListener) eventListener;
                listener.onDelete();
                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * Watches only for release or cancel to end the repeat, and returns false so the button's own
     * click and long-press detection still see every event.
     */
    public OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (deleting) {
                        deleting = false;
                        // Both steps matter: the cleared flag stops a run that is already queued
                        // from re-posting, and removeCallbacks drops the pending run.
                        handler.removeCallbacks(repeatRunnable);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };


    /**
     * Binds strings to recycled rows, keeping an ArtItemHolder in each row's tag so findViewById
     * runs only once per row.
     */
    public final class ArtEmojiAdapter extends BaseAdapter {

        public Context context;
        public String[] items;

        public ArtEmojiAdapter(Context ctx, String[] items) {
            context = ctx;
            this.items = items;
        }

        @Override
        public int getCount() {
            // The row count is the array length, so an empty array shows no rows.
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids identify slots, not strings.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View ret = convertView;
            ArtItemHolder itemHolder;
            // convertView is null only for a fresh row; a recycled row already carries its holder
            // in the tag.
            if (ret == null) {
                ret = View.inflate(context, R.layout.ai_emoji_art_water_fall_item, null);
                itemHolder = new ArtItemHolder((TextView) ret.findViewById(R.id.emoji_art_water_fall_item));
                ret.setTag(itemHolder);
            } else {
                itemHolder = (ArtItemHolder) ret.getTag();
            }
            String item = items[position];
            itemHolder.textView.setText(item);

            // A new listener is set on every bind, so a recycled row always sends the string it
            // currently shows, not the one it showed before.
            itemHolder.textView.setOnClickListener(new ItemClickListener(item));

            return ret;

        }
    }

    /**
     * Caches the row's text view so rebinding skips the lookup.
     */
    public static final class ArtItemHolder {
        public TextView textView;

        public ArtItemHolder(TextView textView) {
            this.textView = textView;
        }
    }

}
