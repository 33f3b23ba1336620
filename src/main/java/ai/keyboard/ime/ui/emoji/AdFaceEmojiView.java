/*
 * Shows a face-emoji panel inside the keyboard: a ViewPager of page views with a tab strip, a
 * back-to-keyboard button and a backspace button. The constructor reads styled attributes first,
 * then lets ThemeResources override colours and icons. Pages are served from the shared pageViews
 * list by FacePagerAdapter. Grid cells come from EmojiAdapter and EmojiArtAdapter. Taps, deletes
 * and keyboard switches go to the listener, which must be an AdFaceEmojiListener. Holding delete
 * posts repeatRunnable, which repeats onDelete until the touch listener sees the finger lift.
 */
package ai.keyboard.ime.ui.emoji;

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
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import theme.ThemeResources;
import app.ui.handlers.AppUtils;
import ui.DelayedSetupRunnable;
import ui.FaceKeyClickListener;
import app.util.AppSettings;

import com.android.inputmethod.latin.InputView.AdFaceEmojiListener;

import java.util.ArrayList;

public class AdFaceEmojiView extends LinearLayout {
    /**
     * Three string-array resource ids, one per face category, kept in a fixed order; faceIcons
     * holds four tab icons, so the two arrays are not matched one to one by length.
     */
    public static final int[] FACE_ARRAY_IDS = new int[]{R.array.facekeyboard_face1, R.array.facekeyboard_happy, R.array.facekeyboard_unhappy};
    /**
     * Stays null until the first constructor runs, because the tab icon array is only built there.
     */
    public static Object[] faceIcons = null;
    public PagerSlidingTabStrip        tabStrip;
    public ViewPager                   viewPager;
    public ImageButton                 backspaceButton;
    public ImageButton                 backKeyboardButton;
    /**
     * The pager's page count and positions come straight from this list, so it must be filled
     * before FacePagerAdapter is attached and must not change size while the pager shows it.
     */
    public ArrayList<View>             pageViews;
    /**
     * Declared with the empty EmojiEventListener type, but every callback in this class casts it
     * to AdFaceEmojiListener, so any other implementation fails with ClassCastException on the
     * first tap.
     */
    public EmojiEventListener          listener;
    public View                        rootView;
    public SharedPreferences           prefs;

    /**
     * Starts as the style's text colour, defaulting to white, and is replaced by the theme's
     * "keyTextColor" when the theme returns a non-zero value; EmojiAdapter paints every cell with
     * it.
     */
    public int textColor;
    public int underlineColor;

    public EmojiEventListener getmListener() {
        return listener;
    }

    /**
     * Empty marker type; all real callbacks are reached through the cast to AdFaceEmojiListener.
     */
    public interface EmojiEventListener {}

    public void setEventListener(EmojiEventListener listener) {
        this.listener = listener;
    }

    /**
     * Created with no Looper argument, so it runs posted work on the thread that built the view,
     * which must therefore have a Looper; repeatRunnable relies on this to repeat deletes.
     */
    public Handler handler = new Handler();

    public AdFaceEmojiView(Context context) {
        this(context, null);
    }

    public AdFaceEmojiView(Context context, AttributeSet attrs) {
        // Supplies the theme attribute as the default style, so values set in the app theme apply
        // even when the layout XML gives no attributes.
        this(context, attrs, R.attr.funFaceEmojiViewStyle);
    }

    public AdFaceEmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The numbers passed to the getters below are positions in AppUtils.FaceEmojiAttrs, not
        // attribute ids. Each getter falls back to the listed resource when neither the XML nor
        // the style sets that entry.
        TypedArray a = context.obtainStyledAttributes(attrs, AppUtils.FaceEmojiAttrs, defStyle, R.style.FuncationFaceEmoji);
        final int bgResId                    = a.getResourceId(1, R.drawable.ai_emoji_ime_bg);
        final int bgColor                    = a.getColor(2, getResources().getColor(R.color.emoji_background));
        final int backgroundTabResId         = a.getResourceId(3, R.drawable.ai_background_tab);
        final int keyboardIconResId          = a.getResourceId(0, R.drawable.ai_keyboard_icon_white);
        final int deleteIconResId            = a.getResourceId(5, R.drawable.ai_sym_keyboard_delete_holo);
        final int lineCrossSpecResId         = a.getResourceId(4, R.drawable.ai_line_cross_spec);
        final int tabFaceResId               = a.getResourceId(9, R.drawable.selector_facekeyboard_face);
        final int tabHappyResId              = a.getResourceId(10, R.drawable.selector_facekeyboard_happy);
        final int tabUnhappyResId            = a.getResourceId(11, R.drawable.selector_facekeyboard_unhappy);
        final int tabHeartResId              = a.getResourceId(8, R.drawable.selector_facekeyboard_heart);
        // Read from the style here, then possibly replaced by the theme colour further down, so
        // the theme always wins when it sets one.
        underlineColor = a.getColor(7, getResources().getColor(R.color.new_gif_underline_color));
        textColor = a.getColor(6, getResources().getColor(android.R.color.white));
        // Must come after every getter; reading the TypedArray after recycle is not allowed.
        a.recycle();

        // Pager tab icons, in tab order; FacePagerAdapter.getPageIcon indexes this by page position,
        // so it needs at least as many entries as pageViews. The field is static, so each new
        // instance replaces the icons for every instance.
        faceIcons = new Integer[]{tabFaceResId, tabHappyResId, tabUnhappyResId, tabHeartResId};
        prefs = getContext().getSharedPreferences("emoji_preferences", Context.MODE_PRIVATE);

        // Inflating with this as the root attaches the layout to this LinearLayout, so the
        // returned rootView is this view itself. The findViewById calls below search its new
        // children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.emoji_facekeyboard_layout, this);
        rootView.findViewById(R.id.emoji_facekey).setOnClickListener(new FaceKeyClickListener());
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.face_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.face_pager);
        backspaceButton = (ImageButton) rootView.findViewById(R.id.back_space);
        backKeyboardButton = (ImageButton) rootView.findViewById(R.id.back_keyboard);

        // Runs DelayedSetupRunnable 50 ms after construction, through this view's message queue,
        // instead of doing that work inline in the constructor.
        postDelayed(new DelayedSetupRunnable(this), 50);


        // A background drawable other than the default one is used as is. When the resolved id is
        // still the default, the flat background colour is applied and the default drawable is
        // never loaded.
        if (bgResId != R.drawable.ai_emoji_ime_bg) {
            rootView.setBackgroundResource(bgResId);
        } else {
            rootView.setBackgroundColor(bgColor);
        }
        rootView.findViewById(R.id.face_emoji_line_cross_spec).setBackgroundResource(lineCrossSpecResId);
        backKeyboardButton.setBackgroundResource(backgroundTabResId);
        backspaceButton.setBackgroundResource(backgroundTabResId);

        //theme support
        int color = ThemeResources.getColor("underlineColor");
        // ThemeResources returns 0 when the theme has no such colour, so zero means keep the style
        // value. A fully transparent black therefore cannot be chosen as an override.
        if(color != 0){
            underlineColor = color;
        }

        color = ThemeResources.getColor("keyTextColor");
        if(color != 0){
            textColor = color;
        }

        // A themed icon replaces the one from the style; when the theme has none, the style's
        // keyboard icon resource is used.
        Drawable drawable = ThemeResources.getDrawable("back_keyboard_icon");
        if(drawable != null){
            backKeyboardButton.setImageDrawable(drawable);
        }else{
            backKeyboardButton.setImageResource(keyboardIconResId);
        }

        // Same fallback as above: with no themed drawable, the delete icon from the style is
        // shown.
        drawable = ThemeResources.getDrawable(6);
        if(drawable != null){
            backspaceButton.setImageDrawable(drawable);
        }else{
            backspaceButton.setImageResource(deleteIconResId);
        }
    }

    /**
     * Multi-line text pictures. Each string starts and ends with a newline, so when one is handed
     * to EmojiArtAdapter as an item it is committed whole through onText.
     */
    public String[] emojiArts = new String[] {
            "\n\u2601\u2601\u2601\u2601\u2601\u2601\u2601\n\u2601\ud83c\udf80\ud83c\udf80\u2601\ud83c\udf80\ud83c\udf80\u2601\n\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\n\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\n\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\n\u2601\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\u2601\n\u2601\u2601\ud83c\udf80\ud83c\udf80\ud83c\udf80\u2601\u2601\n\u2601\u2601\u2601\ud83c\udf80\u2601\u2601\u2601\n\u2601\u2601\u2601\u2601\u2601\u2601\u2601\n",
            "\n\ud83c\udf78\ud83d\udc97\ud83d\udc97\ud83c\udf78\ud83d\udc97\ud83d\udc97\ud83c\udf78\n\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\ude0d\ud83d\ude0d\ud83d\ude0d\n\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\ude0d\ud83d\udc97\ud83d\ude0d\n\ud83c\udf78\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\ude0d\ud83d\udc97\ud83d\ude0d\n\ud83c\udf78\ud83c\udf78\ud83d\udc97\ud83d\udc97\ud83d\ude0d\ud83d\ude0d\ud83d\ude0d\n\ud83c\udf78\ud83c\udf78\ud83c\udf78\ud83d\udc97\ud83c\udf78\ud83c\udf78\ud83c\udf78\n\ud83c\udf78\ud83d\udc9c\ud83d\udc9c\ud83c\udf78\ud83d\udc9c\ud83d\udc9c\ud83c\udf78\n\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\n\ud83d\udc9c\ud83c\udf39\ud83d\udc9c\ud83c\udf39\ud83d\udc9c\ud83d\udc9c\ud83d\udc9c\n\ud83c\udf78\ud83c\udf39\ud83d\udc9c\ud83c\udf39\ud83d\udc9c\ud83d\udc9c\ud83c\udf78\n\ud83c\udf78\ud83c\udf39\ud83d\udc9c\ud83c\udf39\ud83d\udc9c\ud83c\udf78\ud83c\udf78\n\ud83c\udf78\ud83c\udf78\ud83c\udf39\ud83d\udc9c\ud83c\udf78\ud83c\udf78\ud83c\udf78\n",
            "\n\ud83c\udf80\u2728\ud83d\udc71\ud83d\udc97\ud83d\udc78\u2728\ud83c\udf80\n\ud83c\udf80\u2728\ud83d\udc68\ud83d\udc9c\ud83d\udc69\u2728\ud83c\udf80\n\ud83c\udf80\u2728\ud83d\udc74\ud83d\udc99\ud83d\udc75\u2728\ud83c\udf80\n\ud83c\udf80\u2728\ud83d\udc2f\ud83d\udc9b\ud83d\udc30\u2728\ud83c\udf80\n\ud83c\udf80\u2728\ud83d\udc7d\ud83d\udc9a\ud83d\udc80\u2728\ud83c\udf80\n AllYouNeedIsLove\n\ud83d\ude0d\ud83d\udc93\ud83d\ude18\ud83d\udc98\ud83d\ude1c\ud83d\udc9d\u263a\n",
            "\n\ud83c\udf34\ud83c\udf43\ud83c\udf3a\ud83c\udf3a\ud83c\udf43\ud83c\udf34\n\ud83d\udc9b\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83d\udc9a\n\ud83c\udf3b\ud83c\udf3b   \ud83d\ude0d  \ud83c\udf3b\ud83c\udf3b\n\ud83c\udf3b Love YOU \ud83c\udf3b\n\ud83c\udf3b\ud83c\udf3b   \ud83c\udf39  \ud83c\udf3b\ud83c\udf3b\n\ud83d\udc9a\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83d\udc9b\n\ud83c\udf34\ud83c\udf43\ud83c\udf3a\ud83c\udf3a\ud83c\udf43\ud83c\udf34\n",
            "\n\u2728\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\u2728\n\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\n\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\n\u2728\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\ud83d\udc8e\u2728\n\u2728\u2728\ud83d\udc8e\ud83d\udc8e\u2728\u2728\n\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\ud83c\udf1f\n",
            "\n    \ud83d\udc9d\ud83d\udc9d     \ud83d\udc9d\ud83d\udc9d    \n\ud83d\udc9d\ud83c\udf61\ud83c\udf61\ud83d\udc9d\ud83c\udf61\ud83c\udf61\ud83d\udc9d\n\ud83d\udc9d\ud83c\udf61\ud83c\udf61\ud83c\udf61\ud83c\udf61\ud83c\udf61\ud83d\udc9d\n\ud83d\udc9d     Miss you!    \ud83d\udc9d\n     \ud83d\udc9d\ud83c\udf61\ud83c\udf61\ud83c\udf61\ud83d\udc9d     \n          \ud83d\udc9d\ud83c\udf61\ud83d\udc9d          \n               \ud83d\udc9d               \n",
            "\n\u2601\u2601\u2601\ud83d\ude0d\u2601\u2601\u2601\n\u2601\u2601\u2601\u2601\ud83d\ude03\u2601\u2601\n\ud83d\ude0a\u2601\u2601\u2601\u2601\ud83d\ude0f\u2601\n\u2601\u2601\ud83d\ude1d\u263a\u2601\ud83d\ude1a\u2601\n\ud83d\ude01\u2601\u2601\u2601\u2601\ud83d\ude09\u2601\n\u2601\u2601\u2601\u2601\ud83d\ude04\u2601\u2601\n\u2601\u2601\u2601\ud83d\ude1c\u2601\u2601\u2601\n\u2601\u2601\u2601\u2601~~LOL*\n",
            "\n\u26a1 /\u25a0 \u25a0 \u25a0\\\ud83d\udca2\n    |  \ud83d\udd25 \ud83d\udd25   |   \u26a1\n    |     \ud83d\udc43    \ud83d\udc42\n\u26a1 \\\uff3f\ud83d\udc44\ud83d\udca8/\nI'm Sssso ANGRY!\n\u2668\u2668\u2668\u2668\u2668\u2668\u2668\n",
            "\n\u26f3\u26f3\u26f3\u26f3\u26f3\u26f3\u26f3\n\u26f3\u26f3\u26f3\ud83d\udca3\u26f3\u26f3\u26f3\n\u26f3\u26f3\ud83d\udca3\ud83d\udca3\ud83d\udca3\u26f3\u26f3\n\u26f3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\u26f3\n\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\n\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\ud83d\udca3\n\u26f3\ud83d\udca3\u26f3\ud83d\udca3\u26f3\ud83d\udca3\u26f3\n\u26f3\u26f3\u26f3\ud83d\udca3\u26f3\u26f3\u26f3\n\u26f3\u26f3\ud83d\udca3\ud83d\udca3\ud83d\udca3\u26f3\u26f3\n\u26f3\u26f3\u26f3\u26f3\u26f3\u26f3\u26f3\n",
            "\n\ud83d\udc90\ud83d\udc90\ud83d\ude09\ud83d\ude0a\ud83d\udc90\ud83d\udc90\n \u2615 Cheer Up  \ud83c\udf75\n\ud83c\udf42 \u2728 )) \u2728    \ud83c\udf42\n\ud83c\udf42\u2503  (( * \u2523\u2513 \ud83c\udf42\n\ud83c\udf42\u2503*\ud83d\udc97 \u2523\u251b \ud83c\udf42\n\ud83c\udf42\u2517\u2501\u2501\u251b     \ud83c\udf42\n \ud83c\udf82  For YOU  \ud83c\udf70\n\ud83d\udc90\ud83d\udc90\ud83d\ude0c\ud83d\ude1a\ud83d\udc90\ud83d\udc90\n",
            "\n\ud83d\udca4\ud83d\udca4\ud83d\udca4\ud83d\udca4\u3001\u3001\u3001\n\u3001\u3001\u3001\ud83d\udca4\u3001\u3001\u3001\u3001\n\u3001\u3001\ud83d\udca4\u3001\u3001\u3001\u3001\u3001\n\u3001\ud83d\udca4\u3001\u3001\u3001\u3001\u3001\u3001\n\ud83d\udca4\ud83d\udca4\ud83d\udca4\ud83d\udca4\u3001\u3001\u3001\n\u3001\u3001\u3001\ud83d\udca4\ud83d\udca4\ud83d\udca4\u3001\n\u3001\u3001\u3001\u3001\u3001\ud83d\udca4\u3001\n\u3001\u3001\u3001\u3001\ud83d\udca4\u3001\u3001\n\u3001\u3001\u3001\ud83d\udca4\ud83d\udca4\ud83d\udca4\u3001\n\ud83d\udca4\ud83d\udca4\u3001\u3001\u3001\u3001\u3001\n\u3001\ud83d\udca4\u3001\u3001\u3001\u3001\u3001\u3001\n\ud83d\udca4\ud83d\udca4\u3001\u3001\u3001\ud83d\ude2azZ\nSo Sleeeeeeepy\ud83d\udca8\n",
            "\n\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\ud83c\udf3b\n  \u2665CHEER\u2665  \n.*\ud83c\udf1f\u2566\u2566\u2554\u2557\ud83c\udf1f*.\n*.\ud83c\udf1f\u2551\u2551\u2560\u255d\ud83c\udf1f.*\n*.\ud83c\udf1f\u255a\u255d\u2569+\ud83c\udf1f*.\n\ud83c\udf40\ud83c\udf40\ud83c\udf40\ud83c\udf40\ud83c\udf40\n",
            "\n\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\n \u260e\ud83d\udc67\ud83d\udc93\ud83d\udc93\ud83d\udc93\ud83d\udc66\u260e\n\ud83d\udcf1\ud83d\udc57\ud83d\udc49\u2757\ud83d\udc48\ud83d\udc55\ud83d\udcf1\n \u260e\ud83d\udc56\u00a0Call\u00a0\u00a0me\u00a0\ud83d\udc56\u260e\n\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\ud83d\udc9b\n",
            "\n\ud83c\udf43\ud83c\udf39\ud83c\udf39\ud83c\udf39\ud83c\udf39\ud83c\udf39\ud83c\udf43\n?*\ud83c\udf39\u2235*. \ud83c\udf39\ud83c\udf43'*\ud83c\udf88\n\ud83c\udf81\uff3c*\ud83c\udf43\ud83c\udf39:.*\ud83c\udf39/\ud83c\udf81\n\ud83c\udf89  \uff3c\ud83c\udf39\ud83c\udf43\ud83c\udf39*/ \ud83c\udf89\n         \uffe3 \ud83c\udf80 \uffe3\n\ud83d\udc93ValentinesDay\ud83d\udc93\n",
            "\n\u2600\u2600\u2600\u2600\u2600\u2600\u2600\n\u2600\ud83c\udf39\ud83c\udf39\u2600\ud83c\udf39\ud83c\udf39\u2600\n\ud83c\udf39\u2600\u2600\ud83c\udf39\u2600\u2600\ud83c\udf39\n\ud83c\udf39MISS \u2600 YOU\ud83c\udf39\n\u2600\ud83c\udf39\u2600\u2600\u2600\ud83c\udf39\u2600\n\u2600\u2600\ud83c\udf39\u2600\ud83c\udf39\u2600\u2600\n\u2600\u2600\u2600\ud83c\udf39\u2600\u2600\u2600\n\ud83c\udf40\ud83c\udf40 HAPPY \ud83c\udf40\ud83c\udf40\nVALENTINE'S DAY\n\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf39\ud83c\udf19\ud83c\udf19\ud83c\udf19\n\ud83c\udf19\ud83c\udf19\ud83c\udf39\ud83c\udf19\ud83c\udf39\ud83c\udf19\ud83c\udf19\n\ud83c\udf19\ud83c\udf39\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf39\ud83c\udf19\n\ud83c\udf39LOVE \ud83c\udf19 YOU\ud83c\udf39\n\ud83c\udf39\ud83c\udf19\ud83c\udf19\ud83c\udf39\ud83c\udf19\ud83c\udf19\ud83c\udf39\n\ud83c\udf19\ud83c\udf39\ud83c\udf39\ud83c\udf19\ud83c\udf39\ud83c\udf39\ud83c\udf19\n\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf19\ud83c\udf19\n",
            "\n\ud83c\udf88\ud83c\udf88\ud83c\udf88\ud83c\udf88\ud83c\udf88\n\u2728my dear\u2728\n\ud83c\udf39\ud83c\udfa9\ud83c\udfa9\ud83c\udfa9\ud83c\udf39\n\ud83c\udf39\ud83c\udfa9\ud83c\udfa9\ud83c\udfa9\ud83c\udf39\n\ud83c\udfa9\ud83c\udfa9\ud83c\udfa9\ud83c\udfa9\ud83c\udfa9\n\ud83c\udf39\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83c\udf39\n\ud83d\ude0a\ud83d\udc97\ud83d\ude0a\ud83d\udc97\ud83d\ude0a\n\ud83d\udc97\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\udc97\n\ud83d\ude0a\ud83d\udc97\ud83d\udc97\ud83d\udc97\ud83d\ude0a\n\ud83c\udf39\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83c\udf39\n\ud83d\udc8e\ud83d\udc8ehappy\ud83d\udc8e\n\ud83c\udfb6valentine's\n\ud83c\udf81day\ud83c\udf81\ud83c\udf81\ud83c\udf81\n\ud83d\udd14\ud83d\udd14\ud83d\udd14\ud83d\udd14\ud83d\udd14\n",
            "\n\ud83c\udf39\ud83c\udfb6Happy\ud83c\udfb6\ud83c\udf39\n/ Valentines day /\n\ud83d\udc9b\ud83c\udf88\ud83c\udf88\ud83c\udf88\ud83c\udf88\ud83d\udc9b\n\ud83d\udc9bs\ud83c\udf80s \u3161 \ud83c\udfa9 \ud83d\udc9b\n\ud83d\udc9bs\ud83d\ude0ds\ud83c\udf39 \ud83d\ude0d\ud83d\udc9b\n\u3161\ud83d\udc4b\ud83c\udf1f-\ud83c\udf1f\ud83d\udc47\u3161\n\ud83d\udc9b\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83c\udf89\ud83d\udc9b\n~with my all \ud83c\udf39~\n",
            "\n\u30fb+ \"\ud83c\udf85  \ud83c\udf19\u2022   \u2728\n \ud83c\udf1f   \u3002  \u2022 ..\u2601:\n /  \u2601   \u26a1 *  + \u2728\n \u2728\u2755Merry\u2728 \ud83c\udf1f\n\ud83c\udf88  Christmas\u2755\n\ud83c\udfe0\ud83c\udfe2\ud83d\udeb6\ud83c\udfc3\ud83c\udfe6\ud83d\udc92\n\ud83c\udf37\ud83c\udf37\ud83c\udf37\ud83c\udf37\ud83c\udf37\ud83c\udf37\ud83c\udf37\n",
            "\n\ud83c\udf1f\u3002\u2665\u3002\ud83d\ude09\u3002\ud83c\udf40\n\u3002\ud83c\udf81 \u3002\ud83c\udf89\u3002\ud83c\udf1f\n\u2728\u3002\uff3c\uff5c\uff0f\u3002\ud83c\udf3a\nHappy New Year!\n\ud83d\udc9c\u3002\uff0f\uff5c\uff3c\u3002\ud83d\udc8e\n\u3002\u2600\u3002 \ud83c\udf39\u3002\ud83c\udf19\u3002\n\ud83c\udf1f\u3002 \ud83d\ude0d\u3002 \ud83c\udfb6\n",
            "\n\ud83c\udf80\ud83c\udf80\ud83d\udc24\ud83d\udc24\ud83c\udf80\ud83c\udf80\n\ud83c\udf80. \ud83d\udc24\ud83d\udc24\ud83d\udc24  .\ud83c\udf80\n\ud83c\udf80\ud83d\udc24\ud83d\udc24\ud83d\udc24\ud83d\udc24\ud83c\udf80\n\ud83c\udf80\ud83d\udc24\ud83d\udc24\ud83d\udc24\ud83d\udc24\ud83c\udf80\n\ud83c\udf80. \ud83d\udc24\ud83d\udc24\ud83d\udc24  .\ud83c\udf80\n\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\ud83c\udf80\n  \"Happy Easter!\"\n",
            "\n*-\u24bd\u24b6\u24c5\u24c5\u24ce-*\n\u2728\ud83c\udf39\ud83c\udf39\ud83c\udf39\u2728\n\ud83c\udf39\u2728\u2728\u2728\ud83c\udf39\n\ud83c\udf39\ud83c\udf81\ud83c\udfa9\ud83c\udf81\ud83c\udf39\n\ud83c\udf39\ud83c\udf81\ud83d\udc68\ud83c\udf81\ud83c\udf39\n\ud83c\udf39\ud83c\udf81\ud83d\udc54\ud83c\udf81\ud83c\udf39\n\ud83c\udf39\ud83c\udf81\ud83d\udc5f\ud83c\udf81\ud83c\udf39\n\ud83c\udf39\u2728\u2728\u2728\ud83c\udf39\n\u2728\ud83c\udf39\ud83c\udf39\ud83c\udf39\u2728\n  \u24bb\u24b6\u24c9\u24bd\u24ba\u24c7'\u24c8  \n \ud83d\udc9c~\u24b9\u24b6\u24ce~\ud83d\udc9c \n",
            "\n\u2600\u2600\u2600\u2600\u2600\u2600\n\ud83c\udf34\ud83c\udf34\ud83c\udf34\ud83c\udf34\ud83c\udf34\ud83c\udf34\n\ud83c\udfca\ud83c\udfc4\ud83c\udfca\ud83c\udfca\ud83c\udfc4\ud83c\udfca\n\ud83d\udc33\ud83d\udc2c\ud83d\udc33\ud83d\udc2c\ud83d\udc33\ud83d\udc2c\n" };

    /**
     * Serves the pre-built views in pageViews instead of inflating pages, and supplies tab icons
     * to PagerSlidingTabStrip through the TabProvider interface.
     */
    public final class FacePagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.TabProvider {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works by identity because instantiateItem returns the page view itself as the key
            // object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position from pageViews rather than using the passed object.
            // This is equivalent only while the list keeps its order.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view to the container on every instantiate, so a page must have been
            // removed by destroyItem before the pager asks for it again.
            View page = pageViews.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public Object getPageIcon(int position) {
            // faceIcons has four entries, so with more than four pages this throws
            // ArrayIndexOutOfBoundsException; with fewer, the later icons go unused.
            return faceIcons[position];
        }

    }

    /**
     * Backs a list of text-art strings. Each row is one TextView, and tapping it sends the row's
     * full string to the listener.
     */
    public final class EmojiArtAdapter extends BaseAdapter {

        public Context      context;
        public String[]     items;

        public EmojiArtAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextViewHolder holder;
            // Standard view recycling: a new row is inflated only when no recycled view is
            // offered, and its TextViewHolder rides on the view's tag so later binds skip
            // findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.ai_emoji_art_water_fall_item, null);
                holder = new TextViewHolder((TextView) convertView.findViewById(R.id.emoji_art_water_fall_item));
                convertView.setTag(holder);
            } else {
                holder = (TextViewHolder) convertView.getTag();
            }

            final String item = items[position];
            holder.textView.setText(item);
            // A fresh click listener is made on every bind so it captures this position's string;
            // a recycled row therefore never sends the text of the row it showed before.
            holder.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null check here means taps are ignored until setEventListener has been
                    // called.
                    if (listener != null) {
                        ((AdFaceEmojiListener)listener).onText(item);
                    }
                }
            });

            return convertView;
        }
    }

    public static final class TextViewHolder {
        public TextView textView;

        public TextViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * Grid adapter for single emoji strings. Each cell's TextView carries the emoji both as its
     * text and as its tag, and clicks go through EmojiTagClickListener.
     */
    public final class  EmojiAdapter extends RecyclerView.Adapter  {
        /**
         * Explicit handle to the enclosing view, so code holding only the adapter, such as the
         * click listener built from it, can reach the panel.
         */
        public final AdFaceEmojiView adFaceEmojiView = AdFaceEmojiView.this;

        public String[] items = null;

        public EmojiAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType always returns 0, so only the text cell layout is inflated. It is
            // inflated with a null parent, so layout parameters from the XML root are not applied.
            View view = null;
            switch (viewType) {
                case 0:
                    view = View.inflate(getContext(), R.layout.ai_emoji_cell_textview, null);
                    break;
            }
            return new EmojiViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EmojiViewHolder h = (EmojiViewHolder)holder;
            switch (h.type) {
                case 0:
                    String item = items[position];
                    h.textView.setText(item);
                    // The emoji is also stored as the view's tag, and a new EmojiTagClickListener
                    // built around this adapter is attached on every bind.
                    h.textView.setTag(items[position]);
                    // Uses the outer textColor as resolved at construction, so a theme change
                    // after construction does not recolour existing cells.
                    h.textView.setTextColor(textColor);
                    h.textView.setOnClickListener(new EmojiTagClickListener(this));
                    break;
                case 1:
                    if (AppSettings.isRemoveAdMarkSet()) {
                        // no content is set up for this view type
                        throw null;
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is a type 0 text cell; the branches for other types in
            // onCreateViewHolder and onBindViewHolder are never reached.
            return 0;
        }

        /**
         * Records the view type next to the views it looked up; textView is looked up only for
         * type 0 and stays null for any other type.
         */
        public final class EmojiViewHolder extends RecyclerView.ViewHolder {

            public TextView       textView;
            /**
             * Read by onBindViewHolder to pick the binding branch, so it must match the type given
             * to onCreateViewHolder.
             */
            public int type = 0;

            public EmojiViewHolder(View view, int type) {
                super(view);
                switch (type) {
                    case 0:
                        textView = (TextView)view.findViewById(R.id.emoji_textview);
                        break;
                }
                this.type = type;
            }
        }
    }

    /**
     * A single tap asks the listener to delete once; with no listener the tap does nothing.
     */
    public OnClickListener deleteClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                ((AdFaceEmojiListener)listener).onDelete();
            }
        }
    };

    /**
     * Asks the listener to switch back to the normal keyboard; ignored while no listener is set.
     */
    public OnClickListener backToKeyboardClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                ((AdFaceEmojiListener)listener).showNormalKeyboard();
            }
        }
    };

    /**
     * Starts repeated deletes: it sets longPressing and posts repeatRunnable at once, so the first
     * delete happens almost immediately.
     */
    public OnLongClickListener longClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                longPressing = true;
                handler.post(repeatRunnable);

            }
            // Returning false leaves the long press unconsumed, so the view's regular click
            // handling still runs when the finger lifts.
            return false;
        }
    };

    /**
     * Must be set on the same view as longClickListener; it is the only thing that stops the
     * repeat loop, so without it deletes would continue after release.
     */
    public OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (longPressing) {
                        longPressing = false;
                        handler.removeCallbacks(repeatRunnable);
                    }
                    // Always returns false so the event still reaches the view's own handling,
                    // which is what detects the long press in the first place.
                    return false;
            }
            return false;
        }
    };

    /**
     * Shared flag between the long-click, touch and repeat code, all on the handler's thread.
     * Clearing it alone is enough to stop the loop at its next run.
     */
    public boolean longPressing;
    /**
     * Deletes once, then schedules itself again while longPressing is true. There is no null check
     * on listener here, because the loop only starts when a listener was present.
     */
    public Runnable repeatRunnable = new Runnable() {

        @Override
        public void run() {
            if (longPressing) {
                ((AdFaceEmojiListener)listener).onDelete();
                // Held for one second, this gives about 21 onDelete calls: one posted at once,
                // then one about every 50 ms, less any time the deletes themselves take.
                handler.postDelayed(repeatRunnable, 50);
            }
        }
    };

    /**
     * Remembers the selected face tab across sessions, under "last_tab_face" in the
     * "emoji_preferences" file opened by the constructor.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // commit writes synchronously on the calling thread, so each page change waits for the
            // disk write; the stored value is the raw pager position.
            prefs.edit().putInt("last_tab_face", position).commit();
        }
    };
}
