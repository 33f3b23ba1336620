/*
 * Runs the bar above the keyboard keys, swapping between a row of suggestion words, a row of
 * feature buttons, a clipboard shortcut bar, an expanded suggestion list and a row of number keys.
 * The XML constructors read style attributes and theme colors and inflate the child layout;
 * onFinishInflate then looks up the buttons, styles them, wires their listeners and ends in mode
 * 0. Presses on the tab buttons go through onTouch, which first resets every icon and the mode,
 * then opens the chosen panel through the input view reached via the listener. Tab touches need
 * the listener to be a CandidateListenerImpl, while latinIme, set through setLatinIme, is used
 * only by the clipboard button. Number-row keys show a key preview on press and commit their text
 * on release through CandidateTextRunnable.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.keyboard.KeyboardHolder;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.InputView;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.LatinIME.CandidateListenerImpl;
import com.android.inputmethod.latin.SuggestionsInfo;
import com.android.inputmethod.latin.SuggestionTouchListener;
import com.android.inputmethod.latin.StripTouchListener;
import com.android.inputmethod.latin.suggestions.SuggestionStripView;

import adapter.SuggestionAdapter;
import billing.SubscriptionUtil;
import theme.ThemeResources;
import app.ui.ActionClickListener;
import app.ui.CandidateClickListener;
import ui.CandidateViewListener;
import ui.ContainerCallback;
import app.ui.GiftClickListener;
import app.util.InputMethodUtils;
import app.util.NetworkUtils;

import java.util.ArrayList;

public class CandidatesContainer extends RelativeLayout implements View.OnTouchListener, ContainerCallback {

    public static final int DEFAULT_MODE = 0; // 0: toolbar mode, 1: panel mode
    public LottieAnimationView vipAnimation;
    public ImageButton emojiButton, faceButton, gifButton, picButton, heartButton, editorButton, settingsButton, clipboardButton, voiceButton, themeButton, closeButton, keyboardBackButton, backButton, arrowButton;
    public SuggestionStripView suggestionStrip;
    public RelativeLayout backLayout;
    public RelativeLayout funLayout;
    public FrameLayout containerLayout;
    /**
     * Cast to CandidateListenerImpl in onTouch, closeSuggestionList and the close button to reach
     * the input method; a listener of another type makes those casts throw.
     */
    public CandidateViewListener listener;
    /**
     * -1 means no mode has been set yet; setMode stores 0 or 1 here, and showModeButtons reads it
     * to decide which buttons to turn back on.
     */
    public int currentMode = -1;
    public int containerBgRes;
    /**
     * Theme key color, or the style color when the theme gives 0; showNumberLayout treats a final
     * 0 as white.
     */
    public int textColor;
    /**
     * Color filter applied to button icons with SRC_ATOP; the default 0 is fully transparent, and
     * with it SRC_ATOP leaves the icons in their own colors.
     */
    public int tintColor;
    public int crossLineRes;
    public int rightLineRes;
    public int tabBgRes;
    public int verticalLineRes;
    public int picNormalOnIcon;
    public int picNormalOffIcon;
    public int gifNormalOnIcon;
    public int gifNormalOffIcon;
    public int emojiIcon;
    public int emojiSelectedIcon;
    public int faceOnIcon;
    public int faceOffIcon;
    public int heartOffIcon;
    public int heartOnIcon;
    public int closeIconRes;
    public int closeIconOffRes;
    /**
     * Inflated lazily by showNumberLayout and reused on later calls; onDetachedFromWindow clears
     * it so the next call builds a new row.
     */
    public LinearLayoutCompat numberLayout;
    /**
     * Ten key views, index i holding foto_text_i, filled once together with numberLayout.
     */
    public AppCompatTextView[] numberTexts;
    /**
     * Set only through setLatinIme; the clipboard button reads it and skips its action while it is
     * null.
     */
    public LatinIME latinIme;
    public ConstraintLayout shortcutLayout;
    public RelativeLayout vipParent;

    /**
     * Chooses between the word strip and the feature row: the strip wins when it holds at least
     * one word, which also hides the shortcut bar; with no words the feature row shows and the
     * shortcut bar keeps its current visibility. The back row of the expanded list is hidden
     * either way.
     */
    public final void updateSuggestionsView() {
        backLayout.setVisibility(View.GONE);
        if (suggestionStrip != null && suggestionStrip.getSuggestedWords().size() > 0) {
            suggestionStrip.setVisibility(View.VISIBLE);
            funLayout.setVisibility(View.GONE);
            shortcutLayout.setVisibility(View.GONE);
        } else {
            suggestionStrip.setVisibility(View.GONE);
            funLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only turns buttons on for the stored mode and never hides any, so it relies on setMode
     * having done the hiding; with currentMode still -1 it just hides the shortcut bar. The
     * settings button is left as it was.
     */
    public final void showModeButtons() {
        if (shortcutLayout != null) {
            shortcutLayout.setVisibility(View.GONE);
        }
        // 根据当前模式设置按钮的可见性
        if (currentMode == 0) { // Mode 0 (emoji, clipboard, voice, theme, close)
            if (emojiButton != null) emojiButton.setVisibility(VISIBLE);
            if (clipboardButton != null) clipboardButton.setVisibility(VISIBLE);
            if (voiceButton != null && InputMethodUtils.isVoiceInputAvailable()) voiceButton.setVisibility(VISIBLE);
            if (themeButton != null) themeButton.setVisibility(VISIBLE);
            if (emojiButton != null) emojiButton.setVisibility(VISIBLE);
            if (closeButton != null) closeButton.setVisibility(VISIBLE);
        } else if (currentMode == 1) { // Mode 1 (emoji, face, keyboard back)
            if (emojiButton != null) emojiButton.setVisibility(VISIBLE);
            if (faceButton != null) faceButton.setVisibility(VISIBLE);
            if (keyboardBackButton != null) keyboardBackButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the style given by candidateViewStyle or the caller's default style, falling back to
     * the CandidatesContainer style and then to a drawable default for each missing attribute;
     * onFinishInflate later applies these values to the views.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Indexes refer to the CandidatesContainer styleable
        TypedArray a = context.obtainStyledAttributes(attrs,
                app.ui.handlers.AppUtils.PromptFunctionAttrs, defStyle, R.style.CandidatesContainer);
        containerBgRes = a.getResourceId(21, R.drawable.ai_skb_container_bg);
        rightLineRes = a.getResourceId(19, R.drawable.ai_candidates_right_line);
        crossLineRes = a.getResourceId(24, R.drawable.ai_line_cross_spec);
        tabBgRes = a.getResourceId(27, R.drawable.ai_background_tab);
        verticalLineRes = a.getResourceId(37, R.drawable.ai_line_vertical);
        picNormalOffIcon = a.getResourceId(39, R.drawable.ai_pic_normal_off_icon);
        picNormalOnIcon = a.getResourceId(40, R.drawable.ai_pic_normal_on_icon);
        gifNormalOffIcon = a.getResourceId(33, R.drawable.ai_gif_normal_off_icon);
        gifNormalOnIcon = a.getResourceId(34, R.drawable.ai_gif_normal_on_icon);
        emojiIcon = R.drawable.kb_theme_emoji;
        emojiSelectedIcon = R.drawable.kb_theme_emoji2;
        faceOffIcon = a.getResourceId(31, R.drawable.ai_facekeyboard_off_face);
        faceOnIcon = a.getResourceId(32, R.drawable.ai_facekeyboard_on_face);
        heartOffIcon = a.getResourceId(35, R.drawable.ai_heart_off_icon);
        heartOnIcon = a.getResourceId(36, R.drawable.ai_heart_on_icon);
        closeIconOffRes = a.getResourceId(8, R.drawable.ai_close_icon_off_white);
        // The close icon defaults to the value just read for the off icon, so a style that sets
        // only index 8 gives both fields the same drawable.
        closeIconRes = a.getResourceId(55, closeIconOffRes);
        try {
            // The theme color wins; a theme result of 0 counts as none, so the style color at
            // index 23 is used, which itself defaults to 0.
            textColor = ThemeResources.getColor("keyTextColor");
            textColor = textColor == 0 ? a.getColor(23, 0) : textColor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tintColor = a.getColor(11, 0);
        // The TypedArray is recycled before inflation and must not be read after this.
        a.recycle();
        // Attaching the inflated layout to this view inside the constructor means the children
        // already exist when the XML inflater later calls onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.ai_candidates_container, this, true);
    }

    /**
     * Built this way, no attributes are read and no children are inflated, so every view field
     * stays null.
     */
    public CandidatesContainer(Context context) {
        super(context);
    }

    public CandidatesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the candidateViewStyle theme attribute as the default style attribute.
        initAttributes(context, attrs, R.attr.candidateViewStyle);
    }

    public CandidatesContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * Puts every tab back to its off icon and to the default mode; onTouch calls it on each press
     * before the pressed tab marks itself, so only one tab shows as selected at a time. Face and
     * emoji are tinted again after each icon change.
     */
    public final void resetSelection() {
        editorButton.setSelected(false);
        containerLayout.setBackgroundResource(containerBgRes);
        faceButton.setImageResource(faceOffIcon);
        faceButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        gifButton.setImageResource(gifNormalOffIcon);
        picButton.setImageResource(picNormalOffIcon);
        emojiButton.setImageResource(emojiIcon);
        emojiButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        heartButton.setImageResource(heartOffIcon);
        // setMode(0) also runs the clipboard check, so a reset can bring the shortcut bar back.
        setMode(DEFAULT_MODE);
    }

    /**
     * Decides between the clipboard shortcut bar and the normal mode 0 buttons from the time
     * stored under config_key_clipboard_lasttime.
     */
    public final void updateClipboardVisibility() {
        SharedPreferences pref = AiApp.getInstance()
                .getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        // With no stored time the default -1 makes the difference about the current epoch millis,
        // far past the limit, so the normal buttons show.
        long lastTime = pref.getLong("config_key_clipboard_lasttime", -1);
        lastTime = System.currentTimeMillis() - lastTime;
        // The shortcut bar is only offered within two minutes of the stored clipboard time
        boolean timeoutCheck = lastTime > 120 * 1000;
        if (timeoutCheck) {
            showModeButtons();
        } else {
            // The shortcut only replaces the buttons when the word strip is hidden or empty; with
            // words showing, the mode buttons are restored.
            if (suggestionStrip.getVisibility() == GONE || suggestionStrip != null && suggestionStrip.getSuggestedWords().size() == 0) {
                // The four checked views must all exist, otherwise nothing changes here.
                if (shortcutLayout != null && clipboardButton != null && voiceButton != null && emojiButton != null) {
                    // A keyboard made anew shows the stored copy as the shortcut's title.
                    ((TextView) shortcutLayout.findViewById(R.id.tv_shortcut_title))
                            .setText(pref.getString("config_key_clipboard_value", ""));
                    // With the shortcut shown, the clipboard, voice, emoji and theme buttons are
                    // hidden; settings and close keep the visibility setMode gave them.
                    shortcutLayout.setVisibility(VISIBLE);
                    clipboardButton.setVisibility(GONE);
                    voiceButton.setVisibility(GONE);
                    emojiButton.setVisibility(GONE);
                    themeButton.setVisibility(GONE);
                }
            } else {
                showModeButtons();
            }
        }
    }

    /**
     * Stores the mode and sets the visibility of each bar button for it: mode 0 shows the general
     * buttons and hides face, editor, pic and keyboard-back, while mode 1 shows emoji, face and
     * keyboard-back and hides the rest. Any other value is stored but changes no visibility.
     */
    public final void setMode(int mode) {
        currentMode = mode;
        if (currentMode == 0) {
            if (emojiButton != null) emojiButton.setVisibility(VISIBLE);
            if (settingsButton != null) settingsButton.setVisibility(VISIBLE);
            if (clipboardButton != null) clipboardButton.setVisibility(VISIBLE);
            // Voice is shown only when voice input is available and is otherwise left as it was.
            if (voiceButton != null && InputMethodUtils.isVoiceInputAvailable()) voiceButton.setVisibility(VISIBLE);
            if (themeButton != null) themeButton.setVisibility(VISIBLE);
            if (faceButton != null) faceButton.setVisibility(GONE);
            if (editorButton != null) editorButton.setVisibility(GONE);
            if (picButton != null) picButton.setVisibility(GONE);
            if (closeButton != null) closeButton.setVisibility(VISIBLE);
            if (keyboardBackButton != null) keyboardBackButton.setVisibility(GONE);
            // Runs last so the clipboard shortcut can override the buttons just made visible.
            updateClipboardVisibility();
        } else if (currentMode == 1) {
            if (emojiButton != null) emojiButton.setVisibility(VISIBLE);
            if (faceButton != null) faceButton.setVisibility(VISIBLE);
            if (settingsButton != null) settingsButton.setVisibility(GONE);
            if (clipboardButton != null) clipboardButton.setVisibility(GONE);
            if (voiceButton != null) voiceButton.setVisibility(GONE);
            if (themeButton != null) themeButton.setVisibility(GONE);
            if (keyboardBackButton != null) keyboardBackButton.setVisibility(VISIBLE);
            if (editorButton != null) editorButton.setVisibility(GONE);
            if (picButton != null) picButton.setVisibility(GONE);
            if (closeButton != null) closeButton.setVisibility(GONE);
        }
    }

    /**
     * Replaces every other row with the number row; the row is built once and reused, and each
     * later call detaches it from any parent before adding it again.
     */
    public final void showNumberLayout() {
        suggestionStrip.setVisibility(GONE);
        backLayout.setVisibility(GONE);
        funLayout.setVisibility(GONE);
        shortcutLayout.setVisibility(GONE);
        if (numberLayout == null) {
            // Inflated without a parent, so its layout params come from the addView call below.
            numberLayout = (LinearLayoutCompat) LayoutInflater.from(getContext()).inflate(R.layout.ai_layout_number, null);
            numberTexts = new AppCompatTextView[]{
                    numberLayout.findViewById(R.id.foto_text_0),
                    numberLayout.findViewById(R.id.foto_text_1),
                    numberLayout.findViewById(R.id.foto_text_2),
                    numberLayout.findViewById(R.id.foto_text_3),
                    numberLayout.findViewById(R.id.foto_text_4),
                    numberLayout.findViewById(R.id.foto_text_5),
                    numberLayout.findViewById(R.id.foto_text_6),
                    numberLayout.findViewById(R.id.foto_text_7),
                    numberLayout.findViewById(R.id.foto_text_8),
                    numberLayout.findViewById(R.id.foto_text_9),
            };
            for (int i = 0; i < numberTexts.length; i++) {
                // A textColor of 0 means neither theme nor style gave a color, so white is used.
                if (textColor != 0) {
                    numberTexts[i].setTextColor(textColor);
                } else {
                    numberTexts[i].setTextColor(Color.parseColor("#ffffff"));
                }
                // Keys are handled by this container's onTouch, which previews on press and
                // commits on release.
                numberTexts[i].setOnTouchListener(this);
                // The dimension is already in pixels and is set with COMPLEX_UNIT_PX so it is not
                // scaled again.
                int numberTextSize = getResources().getDimensionPixelSize(R.dimen.config_number_text_size);
                numberTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize);
            }
            // As the last child of this RelativeLayout and filling the whole area, the row draws
            // above the other rows.
            addView(numberLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Removing it first avoids the exception addView throws for a view that already has a
            // parent.
            ViewParent parent = numberLayout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(numberLayout);
            }
            addView(numberLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public LatinIME getLatinIme() {
        return latinIme;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the cached row makes the next showNumberLayout inflate a new one; it leaves
        // the bar first, so two rows never stack.
        removeView(numberLayout);
        numberLayout = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        containerLayout = findViewById(R.id.candidates_container);
        emojiButton = findViewById(R.id.imageButton_emoj);
        faceButton = findViewById(R.id.imageButton_face);
        gifButton = findViewById(R.id.imageButton_gif);
        picButton = findViewById(R.id.imageButton_pic);
        heartButton = findViewById(R.id.imageButton_heart);
        editorButton = findViewById(R.id.imageButton_editor);
        vipAnimation = findViewById(R.id.imageButton_vip);
        vipParent = findViewById(R.id.relative_vip_parent);
        // Keyboard-back takes a click listener instead of going through onTouch.
        keyboardBackButton = (ImageButton) findViewById(R.id.foto_back_keyboard);
        keyboardBackButton.setOnClickListener(new CandidateClickListener(this));
        settingsButton = findViewById(R.id.imageButton_settings);
        clipboardButton = findViewById(R.id.imageButton_clipboard);
        voiceButton = findViewById(R.id.imageButton_voice);
        closeButton = findViewById(R.id.imageButton_close);
        backButton = findViewById(R.id.candidate_back_btn);
        funLayout = findViewById(R.id.candidates_container_fun);
        backLayout = findViewById(R.id.candidates_back_ll);
        suggestionStrip = findViewById(R.id.suggestion_strip_view);
        arrowButton = findViewById(R.id.arrow_right_btn);
        themeButton = findViewById(R.id.imageButton_theme);
        shortcutLayout = findViewById(R.id.cl_shortcut);

        // 设置按钮图标
        keyboardBackButton.setImageResource(R.drawable.kb_theme_keyboard);
        settingsButton.setImageResource(R.drawable.kb_theme_settings);
        clipboardButton.setImageResource(R.drawable.kb_theme_clipboard);
        voiceButton.setImageResource(R.drawable.kb_theme_voice);
        themeButton.setImageResource(R.drawable.kb_theme_theme);

        // Subscribers get no vip badge; others see its animation play and can tap the badge's
        // parent to reach GiftClickListener.
        if(SubscriptionUtil.isSubscribed()){
            vipParent.setVisibility(GONE);
            vipAnimation.setVisibility(GONE);
        }else{
            vipParent.setVisibility(VISIBLE);
            vipAnimation.setVisibility(VISIBLE);
            vipAnimation.setAnimation(R.raw.gift_vip2);
            vipAnimation.playAnimation();
            vipParent.setOnClickListener(new GiftClickListener(this));
        }

        // 设置按钮颜色
        Drawable keyboardBackDrawable = keyboardBackButton.getDrawable();
        keyboardBackDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        keyboardBackButton.setImageDrawable(keyboardBackDrawable);

        Drawable settingsDrawable = settingsButton.getDrawable();
        settingsDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        settingsButton.setImageDrawable(settingsDrawable);

        Drawable clipboardDrawable = clipboardButton.getDrawable();
        clipboardDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        clipboardButton.setImageDrawable(clipboardDrawable);

        Drawable voiceDrawable = voiceButton.getDrawable();
        voiceDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        voiceButton.setImageDrawable(voiceDrawable);

        Drawable themeDrawable = themeButton.getDrawable();
        themeDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        themeButton.setImageDrawable(themeDrawable);

        // The arrow and back buttons share the close icon and the tab background.
        arrowButton.setImageResource(closeIconRes);
        arrowButton.setBackgroundResource(tabBgRes);
        containerLayout.setBackgroundResource(containerBgRes);
        // The back row and the strip's word container get the same background as the container.
        View view = containerLayout.findViewById(R.id.candidates_back_ll);
        view.setBackgroundResource(containerBgRes);
        View containerWord = suggestionStrip.findViewById(R.id.candidates_container_word);
        containerWord.setBackgroundResource(containerBgRes);
        backButton.setImageResource(closeIconRes);
        backButton.setBackgroundResource(tabBgRes);

        // setBackgroundResource throws Resources.NotFoundException for a missing drawable;
        // catching it lets the remaining setup run.
        try {
            View candidatesRightLine = containerLayout.findViewById(R.id.candidates_container_right_line);
            candidatesRightLine.setBackgroundResource(rightLineRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        try {
            View candidatesLineCrossSpec = containerLayout.findViewById(R.id.ai_line_cross_spec_bt);
            candidatesLineCrossSpec.setBackgroundResource(crossLineRes);
        } catch (Resources.NotFoundException e) {
            // no-op
        }
        ImageView leftImage = containerLayout.findViewById(R.id.imageView_left_lv);

        // A theme drawable, when present, replaces the default vertical line.
        Drawable leftDrawable = ThemeResources.getDrawable(12);
        if (leftDrawable == null) {
            leftImage.setImageResource(verticalLineRes);
        } else {
            leftImage.setImageDrawable(leftDrawable);
        }
        picButton.setBackgroundResource(tabBgRes);
        picButton.setImageResource(picNormalOffIcon);
        gifButton.setImageResource(gifNormalOffIcon);
        gifButton.setBackgroundResource(tabBgRes);
        emojiButton.setImageResource(emojiIcon);
        emojiButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        emojiButton.setBackgroundResource(tabBgRes);
        settingsButton.setBackgroundResource(tabBgRes);

        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                Intent intent = new Intent(context, KbMainActivity.class);
                // The flag is added on every tap, unlike the theme button below, which adds it
                // only for a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        clipboardButton.setBackgroundResource(tabBgRes);
        voiceButton.setBackgroundResource(tabBgRes);
        themeButton.setBackgroundResource(tabBgRes);
        // The voice listener is attached only when voice input is available; otherwise the button
        // is hidden and has no listener.
        if (InputMethodUtils.isVoiceInputAvailable()) {
            voiceButton.setVisibility(VISIBLE);
            voiceButton.setOnClickListener(new ActionClickListener(this, 0));
        } else {
            voiceButton.setVisibility(GONE);
        }
        themeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                Intent intent = new Intent(context, KbThemeActivity.class);
                intent.putExtra("source", "keyboard");
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });

        clipboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LatinIME latinIME = getLatinIme();
                if (latinIME != null) {
                    latinIME.getInputView().showFeatures(true);
                }
            }
        });

        faceButton.setBackgroundResource(tabBgRes);
        faceButton.setImageResource(faceOffIcon);
        faceButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        heartButton.setImageResource(heartOffIcon);
        heartButton.setBackgroundResource(tabBgRes);
        closeButton.setBackgroundResource(tabBgRes);
        closeButton.setImageResource(closeIconOffRes);
        closeButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);

        // Both cross lines share one try, so a missing drawable for the first also skips the
        // second.
        try {
            View funLineCrossSpec = containerLayout.findViewById(R.id.fun_line_cross_spec_bt);
            funLineCrossSpec.setBackgroundResource(crossLineRes);
            View candidatesCrossSpec = containerLayout.findViewById(R.id.candidates_line_cross_spec_bt);
            candidatesCrossSpec.setBackgroundResource(crossLineRes);
        } catch (Resources.NotFoundException e) {
            // no-op
        }

        // These views send presses through onTouch below, which consumes every event, so they
        // carry no click listeners.
        emojiButton.setOnTouchListener(this);
        faceButton.setOnTouchListener(this);
        gifButton.setOnTouchListener(this);
        picButton.setOnTouchListener(this);
        heartButton.setOnTouchListener(this);
        editorButton.setOnTouchListener(this);
        backButton.setOnTouchListener(this);
        // Hides the whole input window through the listener's input method; with no listener a tap
        // does nothing.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    ((CandidateListenerImpl) listener).latinIme.hideWindow();
                }
            }
        });
        arrowButton.setOnTouchListener(this);
        // Ending in mode 0 also applies the clipboard shortcut check.
        setMode(DEFAULT_MODE);
    }

    /** Puts the keys back in place of the full list of suggestions. */
    public final void closeSuggestionList() {
        // Reverses the arrow branch of onTouch: the strip or feature row returns, the keyboard
        // shows, the list and emoji area hide, and the container's touch listener goes back to
        // StripTouchListener.
        updateSuggestionsView();
        // Assumes listener is a CandidateListenerImpl.
        InputView inputView = ((CandidateListenerImpl) listener).latinIme.getInputView();
        inputView.getKeyboardView().setVisibility(View.VISIBLE);
        inputView.getEmojiViewContainer().setVisibility(View.GONE);
        inputView.getCandidateListView().setVisibility(View.GONE);
        inputView.getCandidatesContainer().setOnTouchListener(new StripTouchListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resetSelection();
            // The arrow opens the full suggestion list in place of the keyboard: the back row
            // replaces the strip and its button turns from 0 to 180 degrees over 100 ms.
            if (view == arrowButton) {
                suggestionStrip.setVisibility(GONE);
                backLayout.setVisibility(VISIBLE);
                funLayout.setVisibility(GONE);
                shortcutLayout.setVisibility(View.GONE);

                ImageButton arrowBackImageButton = backLayout.findViewById(R.id.candidate_back_btn);
                ObjectAnimator animation = ObjectAnimator.ofFloat(arrowBackImageButton, "rotation", 0.0f, 180.0f);
                animation.setDuration(100);
                animation.start();

                CandidateListenerImpl candidateListener = (CandidateListenerImpl) listener;
                ArrayList<String> allCandidates = new ArrayList<>();
                // Words come from the input method's own strip and are trimmed; with none, only
                // the row swap happens and the keyboard stays visible.
                SuggestionsInfo suggestedWords = candidateListener.latinIme.getSuggestionStrip().getSuggestedWords();
                if (suggestedWords.size() > 0) {
                    for (int i = 0; i < suggestedWords.size(); i++) {
                        allCandidates.add(suggestedWords.get(i).toString().trim());
                    }
                    InputView inputView = candidateListener.latinIme.getInputView();
                    inputView.getKeyboardView().setVisibility(View.GONE);
                    inputView.getEmojiViewContainer().setVisibility(View.GONE);
                    inputView.getCandidateListView().setVisibility(View.VISIBLE);
                    // The container's touch listener is swapped here and swapped back in
                    // closeSuggestionList.
                    inputView.getCandidatesContainer().setOnTouchListener(new SuggestionTouchListener());
                    ViewGroup.LayoutParams layoutParams = inputView.getCandidateListView().getLayoutParams();
                    // The keyboard was just set GONE, but getHeight still returns its last
                    // laid-out size because no layout has run since; for a keyboard 720 px tall
                    // the list becomes 720 px and fills the same space.
                    layoutParams.height = inputView.getKeyboardView().getHeight();
                    inputView.getCandidateListView().setLayoutParams(layoutParams);

                    Drawable divider = inputView.getResources().getDrawable(R.drawable.suggestions_strip_divider_holo);

                    inputView.getCandidateListView().setDivider(divider);
                    inputView.getCandidateListView().setDividerHeight(2);
                    SuggestionAdapter candidatesAdapter = new SuggestionAdapter(allCandidates, inputView, inputView.getSuggestedColor());
                    inputView.getCandidateListView().setAdapter(candidatesAdapter);
                }
            } else if (view == backButton) {
                closeSuggestionList();

            } else if (view == emojiButton) {
                ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(2);
                emojiButton.setImageResource(emojiSelectedIcon);
                emojiButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                // Emoji, face and pic switch the bar to mode 1; gif, heart and editor leave it in
                // the mode 0 set by resetSelection.
                setMode(1);
            } else if (view == faceButton) {
                ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(3);
                faceButton.setImageResource(faceOnIcon);
                faceButton.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                setMode(1);
            } else if (view == gifButton) {
                ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(4);
                gifButton.setImageResource(gifNormalOnIcon);
            } else if (view == picButton) {
                // Without a network the pic panel stays closed and the notification_network_set
                // toast shows instead.
                boolean isNetworkAvailable = NetworkUtils.isOnline(getContext());
                if (isNetworkAvailable) {
                    ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(5);
                    picButton.setImageResource(picNormalOnIcon);
                    setMode(1);
                } else {
                    Toast.makeText(getContext(), R.string.notification_network_set, Toast.LENGTH_LONG).show();
                }
            } else if (view == heartButton) {
                ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(6);
                heartButton.setImageResource(heartOnIcon);
            } else if (view == editorButton) {
                ((CandidateListenerImpl) listener).latinIme.getInputView().switchPanel(10);
                // Selected is set after resetSelection cleared it, so only the editor shows as
                // selected.
                editorButton.setSelected(true);
            }
        }
        // Runs for every action, not only presses, so number-row keys also see the release.
        switch (view.getId()) {
            case R.id.foto_text_0:
            case R.id.foto_text_1:
            case R.id.foto_text_2:
            case R.id.foto_text_3:
            case R.id.foto_text_4:
            case R.id.foto_text_5:
            case R.id.foto_text_6:
            case R.id.foto_text_7:
            case R.id.foto_text_8:
            case R.id.foto_text_9:
                KeyboardHolder keyboardHolder = KeyboardHolder.getInstance();
                // A press shows the key's text in the keyboard's preview at the key view's
                // position within its parent.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (keyboardHolder != null) {
                        try {
                            String text = ((AppCompatTextView) view).getText().toString();
                            MainKeyboardView mainKeyboardView = keyboardHolder.getMainKeyboardView();
                            if (mainKeyboardView != null) {
                                mainKeyboardView.showPreview(text, (int) view.getX(), (int) view.getY(), view.getWidth(), view.getHeight());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyboardHolder != null) {
                        MainKeyboardView mainKeyboardView = keyboardHolder.getMainKeyboardView();
                        if (mainKeyboardView != null) {
                            mainKeyboardView.hidePreview();
                        }
                        String text = ((AppCompatTextView) view).getText().toString();
                        // Posting defers the commit until the current touch dispatch returns; the
                        // Handler uses the looper of the thread handling the touch.
                        new Handler().post(new CandidateTextRunnable(keyboardHolder, text));
                    }
                }
                break;
        }
        // Returning true consumes every event, so views using this listener never reach their own
        // onTouchEvent and no click or pressed-state handling runs for them.
        return true;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setLatinIme(LatinIME latinIme) {
        this.latinIme = latinIme;
    }

}
