/*
 * The root frame of the keyboard window: it reads theme colors and drawables from styled
 * attributes in the constructor, then applies them to sub-views it finds in onFinishInflate. It
 * switches the area below the candidates between the letter keyboard and several emoji, editor and
 * settings panels through the shared ViewSwitcher. It also redirects some touches from the
 * keyboard to the suggestion strip. Inner listener classes commit text and deletes through
 * LatinIME's current input connection, sharing pendingDeleteCount. The order of calls matters: the
 * constructor must run before onFinishInflate, and setLatinIme must run before any listener fires,
 * since the listeners dereference latinIme without a null check.
 */
package com.android.inputmethod.latin;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.emoji.EmojiUtils;
import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;
import ai.keyboard.ime.ui.TypewriterView;
import ai.keyboard.ime.ui.emoji.AdFaceEmojiView;
import ai.keyboard.ime.ui.emoji.ArtEmojiView;
import ai.keyboard.ime.ui.emoji.KeyboardEditorView;
import ai.keyboard.ime.ui.emoji.KikatEmojiView;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;
import ai.keyboard.ime.ui.stickers.NewEmojiView;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.suggestions.SuggestionStripView;
import com.byteflow.av.render.FBORenderer;
import com.byteflow.av.view.TVOpenGLView;
import com.google.android.flexbox.FlexboxLayout;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import accessibility.AccessibilityHelper;
import app.theme.list.PromptAdapter;
import adapter.PromptTheme;
import analytics.Analytics2;
import app.ui.handlers.AppUtils;
import clipboard.ClipboardLoader;
import app.model.TagBean;
import app.prompt.DispatchRunnable;
import app.prompt.PromptLoader;
import app.prompt.TaskRunner;
import prompt.ThemeDrawables;
import theme.ThemeResources;
import ui.SettingIndexListener;
import app.ui.ViewSwitcher;
import app.util.AppSettings;
import app.util.AiStatsPrefs;
import app.util.LanguageConfig;

public final class InputView extends FrameLayout {
    public static final int INVALID_RESOURCE = 0;
    public MainKeyboardView keyboardView;
    public SuggestionStripView suggestionStripView;
    public FrameLayout fragmentLayout;
    public LottieAnimationView logoButton;
    public ImageView backgroundImage;
    public ConstraintLayout selectFeaturesLayout;
    public RecyclerView promptRecyclerView;
    public ImageView moreHotIcon;
    public TextView titleView;
    public FlexboxLayout flexboxLayout;
    public ImageView fabButton, closeButton, moreButton;
    public KeyboardTouchRegion keyboardTouchRegion;
    public SuggestionTouchRegion suggestionTouchRegion;
    /**
     * Set by onInterceptTouchEvent when a gesture's down event is claimed. onTouchEvent then
     * forwards the rest of that gesture through this region; null means normal FrameLayout
     * handling.
     */
    public TouchRegion<?, ?> activeTouchRegion;
    public RecyclerView tagsRecyclerView;
    /**
     * Scratch rect refilled by getGlobalVisibleRect on every intercepted or handled touch, so
     * event coordinates can be shifted into screen space.
     */
    public final Rect visibleRect = new Rect();
    public PromptAdapter promptAdapter;
    public NestedScrollView scrollView;
    public ImageView typewriterCloseIcon;
    public Group typeWriterGroup;
    public TypewriterView typewriterView;
    public ConstraintLayout mainKeyboardFrame;
    public ConstraintLayout shortcutLayout;
    public TextView shortcutTitleView;
    public LinearLayout stopLayout;
    /**
     * When above zero, the next delete from the editor, face or art listener removes this many
     * characters before the cursor in a single call and resets the count to 0; an emoji click from
     * the Kikat panel also resets it.
     */
    public int pendingDeleteCount = 0;
    // 背景色
    public int listBackgroundRes = 0;
    /**
     * Resolved in the constructor: the theme's colorSuggested, or the label color when the theme
     * returns 0.
     */
    public int suggestedColor = 0;
    /**
     * Fallback background for mainKeyboardFrame when the theme supplies no drawable.
     */
    public int transparentBgRes;
    /**
     * Handed to SettingIndexView each time switchPanel(7) opens it.
     */
    public SettingIndexListener settingIndexListener = null;
    /**
     * Holds the three confirm, copy and retry tags built in onFinishInflate; setTextView swaps
     * them into promptAdapter.
     */
    public ArrayList shortcutItems = new ArrayList<>();
    /**
     * OpenGL background used only by keyboard layouts "18" and "19". onVisibilityChanged pauses
     * and resumes its rendering.
     */
    public TVOpenGLView themeBackgroundView;

    public InputView(Context context, AttributeSet attrs) {
        // Delegates with candidateViewStyle as the default style attribute.
        this(context, attrs, R.attr.candidateViewStyle);
    }

    public InputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The integer arguments below are indices into AppUtils.PromptFunctionAttrs. When a value
        // is missing, R.style.CandidatesContainer and then the second argument supply it, so an
        // unresolved color becomes 0.
        TypedArray a =
                context.obtainStyledAttributes(attrs, AppUtils.PromptFunctionAttrs, defStyle, R.style.CandidatesContainer);
        transparentBgRes = a.getResourceId(54, R.drawable.ai_transparent_bg);
        listBackgroundRes =
                a.getResourceId(22, R.color.candidates_list_background);
        int labelTextColor = a.getResourceId(23, R.color.label_color);
        // 输入中状态
        candidatesBackground = a.getDrawable(6);
        typewriterTextColor = a.getColor(18, 0);
        closeIcon = a.getDrawable(9);
        shortcutBackground = a.getDrawable(1);
        // Loaded from app resources rather than the styled attributes, then tinted with the accent
        // color like the themed icons.
        clipboardIcon = getResources().getDrawable(R.drawable.kb_theme_clipboard);
        shortcutTextColor = a.getColor(15, 0);
        stopBackground = a.getDrawable(2);
        stopIcon = a.getDrawable(3);
        stopTextColor = a.getColor(16, 0);
        moreIcon = a.getDrawable(51);
        // 功能列表状态
        featuresBackgroundColor = a.getColor(14, 0);
        featuresTextColor = a.getColor(13, 0);
        keyboardBackgroundColor = a.getColor(12, 0);
        closeDrawable = a.getDrawable(50);
        confirmIconRes = a.getResourceId(44, R.drawable.kb_ic_confirm);
        copyIconRes = a.getResourceId(45, R.drawable.kb_ic_copy);
        retryIconRes = a.getResourceId(52, R.drawable.kb_ic_retry);
        tagViewBackgroundRes = a.getResourceId(5, 0);
        tagItemBackgroundRes = a.getResourceId(4, 0);
        tagItemTextColor = a.getColor(17, 0);
        clipboardBackground = a.getDrawable(0);
        clipboardCloseIcon = a.getDrawable(43);
        accentColor = a.getColor(10, 0);
        // SRC_ATOP paints the accent color over each drawable's opaque pixels while keeping its
        // alpha. All five drawables must therefore resolve, because they are tinted without a null
        // check.
        clipboardCloseIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        closeDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        closeIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        moreIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        clipboardIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        // Built before recycle, from values already read out of the TypedArray.
        themeDrawables = new ThemeDrawables(clipboardBackground, clipboardCloseIcon, accentColor);
        // Every attribute is read above this line, since a recycled TypedArray must not be read
        // again.
        a.recycle();
        int labelFontColor = getResources().getColor(labelTextColor);
        // A result of 0 counts as unset. For example, when the theme has no colorSuggested, 0
        // comes back and the resolved label_color is stored instead.
        int suggestedColor = ThemeResources.getColor("colorSuggested");
        suggestedColor = suggestedColor != 0 ? suggestedColor : labelFontColor;
        this.suggestedColor = suggestedColor;
        // Read again in onFinishInflate for the custom background path. Inflation calls the
        // constructor first, so this is set by then.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Both branches first drop the number row. With emoji true, the emoji, face and editor buttons
     * are shown and the container is put in mode 0. Otherwise funLayout is shown and all six
     * buttons are hidden.
     */
    public final void setCandidateViewMode(boolean emoji) {
        if (candidatesContainer.numberLayout != null) {
            candidatesContainer.removeView(candidatesContainer.numberLayout);
        }
        if (emoji) {
            candidatesContainer.emojiButton.setVisibility(View.VISIBLE);
            candidatesContainer.picButton.setVisibility(View.GONE);
            candidatesContainer.gifButton.setVisibility(View.GONE);
            candidatesContainer.faceButton.setVisibility(View.VISIBLE);
            candidatesContainer.heartButton.setVisibility(View.GONE);
            candidatesContainer.editorButton.setVisibility(View.VISIBLE);
            candidatesContainer.setMode(0);
        } else {
            candidatesContainer.funLayout.setVisibility(View.VISIBLE);
            candidatesContainer.emojiButton.setVisibility(View.GONE);
            candidatesContainer.faceButton.setVisibility(View.GONE);
            candidatesContainer.gifButton.setVisibility(View.GONE);
            candidatesContainer.picButton.setVisibility(View.GONE);
            candidatesContainer.heartButton.setVisibility(View.GONE);
            candidatesContainer.editorButton.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the emoji container the keyboard's current height, so a panel shown in place of the
     * keyboard takes the same space. switchPanel calls this first in every mode it handles.
     */
    public final void syncEmojiHeight() {
        int keyboardHeight = keyboardView.getHeight();
        ViewGroup.LayoutParams lp = emojiViewContainer.getLayoutParams();
        lp.height = keyboardHeight;
        emojiViewContainer.requestLayout();
    }

    /**
     * Shows the clipboard shortcut only when the last recorded copy is at most 120000 ms (two
     * minutes) old and title is non-empty. For example, a copy 90 s ago gives a delta of 90000, so
     * the shortcut shows. When the key is missing, -1 makes the delta about the current time, so
     * it hides. Both hide paths bring the container's mode buttons back; the show path asks it to
     * update its clipboard visibility instead.
     */
    public final void showClipboardShortcut(String title) {
        SharedPreferences sharedPreferences =
                AiApp.instance.getSharedPreferences("settings_config",
                        Context.MODE_PRIVATE);
        long clipTime = sharedPreferences.getLong("config_key_clipboard_lasttime", -1);
        long curTime = System.currentTimeMillis();
        long delta = curTime - clipTime;
        if (delta > 120000) {
            // 大于两分钟，不显示
            if (shortcutLayout != null) {
                shortcutLayout.setVisibility(View.GONE);
            }
            if (candidatesContainer != null) {
                candidatesContainer.showModeButtons();
            }
            return;
        }
        if (TextUtils.isEmpty(title)) {
            if (shortcutLayout != null) {
                shortcutLayout.setVisibility(View.GONE);
            }
            if (candidatesContainer != null) {
                candidatesContainer.showModeButtons();
            }
            return;
        }
        if (shortcutLayout != null) {
            shortcutLayout.setVisibility(View.VISIBLE);
        }
        if (shortcutTitleView != null) {
            shortcutTitleView.setText(title);
        }
        if (candidatesContainer != null) {
            candidatesContainer.updateClipboardVisibility();
        }
    }

    /**
     * 显示功能列表
     *
     * @param showClipboard 显示剪贴板
     */
    public final void showFeatures(boolean showClipboard) {
        selectFeaturesLayout.setVisibility(View.VISIBLE);
        // Clipboard mode swaps the feature grid for promptRecyclerView and fills it from a
        // background ClipboardLoader. tagsRecyclerView is left as it is here.
        if (showClipboard) {
            // 显示剪切版
            titleView.setText(R.string.ai_clipboard);
            fabButton.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            promptRecyclerView.setVisibility(View.VISIBLE);
            TaskRunner.execute(new ClipboardLoader(this, 1));
        } else {
            titleView.setText(R.string.select_features);
            fabButton.setVisibility(View.VISIBLE);
            tagsRecyclerView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            promptRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean dispatchHoverEvent(MotionEvent event) {
        // While accessibility is on and the more-keys panel is open, hover events are consumed
        // here and never reach child views.
        if (AccessibilityHelper.instance.isOn() && keyboardView.isShowingMoreKeysPanel()) {
            return true;
        }

        return super.dispatchHoverEvent(event);
    }

    /**
     * Registered in onAttachedToWindow. On "switch_emojis_action" it opens the Kikat emoji panel
     * through switchPanel(2).
     */
    public final class EmojiSwitchReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("switch_emojis_action")) {
                switchPanel(2);
            }
        }
    }

    /**
     * Puts the AI logo back to its idle state: it clears emojiShowing, stops the Lottie animation
     * at progress 0, shows the static logo, hides the stop button and shows the tag row again.
     * ProcessBroadcastReceiver calls it.
     */
    public final void resetEmojiView() {
        emojiShowing = false;
        logoButton.setProgress(0);
        logoButton.cancelAnimation();
        logoButton.setImageResource(R.drawable.ai_kb_chatgpt);
        stopLayout.setVisibility(View.GONE);
        tagsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Every mode other than 1 hides the keyboard and candidate list and shows the emoji container.
     * It then asks the shared ViewSwitcher for one panel class and checks currentView. If the
     * panel is not of that type, it recurses with mode 1 to restore the letter keyboard. For
     * example, a failed switchPanel(5) runs switchPanel(1), so resetSelection runs twice: once in
     * the inner call and once here. Unknown modes change no views, but resetSelection still runs.
     */
    public final void switchPanel(int mode) {
        switch (mode) {
            case 3: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(AdFaceEmojiView.class);
                View currentView = switcher.currentView;
                if (currentView == null || !(currentView instanceof AdFaceEmojiView)) {
                    switchPanel(1);
                    break;
                }
                AdFaceEmojiView faceView = (AdFaceEmojiView) currentView;
                faceView.setEventListener(adFaceListener);
                break;
            }
            case 2: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(KikatEmojiView.class);
                View currentView = switcher.currentView;
                if (currentView == null || !(currentView instanceof KikatEmojiView)) {
                    switchPanel(1);
                    break;
                }
                KikatEmojiView emojiView = (KikatEmojiView) currentView;
                emojiView.setEventListener(kikatListener);
                // The Kikat panel always opens on page 1.
                emojiView.setCurrentEmojiPage(1);
                break;
            }
            case 10: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(KeyboardEditorView.class);
                View currentView = switcher.currentView;
                if (currentView != null && currentView instanceof KeyboardEditorView) {
                    // Kept so the editor listener can read the editor's first text in paste() when
                    // the clipboard is empty.
                    keyboardEditorView = (KeyboardEditorView) currentView;
                    editorListener.editorView = keyboardEditorView;
                    keyboardEditorView.setEventListener(editorListener);
                    break;
                } else {
                    // 展示不正常 切换回字母
                    switchPanel(1);
                    break;
                }
            }
            // Mode 4 shows the container and then immediately returns to the letter keyboard
            // through mode 1.
            case 4:
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                switchPanel(1);
                break;
            case 5: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(NewEmojiView.class);
                View currentView = switcher.currentView;
                if (currentView == null || !(currentView instanceof NewEmojiView)) {
                    switchPanel(1);
                    break;
                }
                NewEmojiView stickersView = (NewEmojiView) currentView;
                stickersView.setEventListener(newEmojiListener);
                break;
            }
            case 6: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(ArtEmojiView.class);
                View currentView = switcher.currentView;
                if (currentView == null || !(currentView instanceof ArtEmojiView)) {
                    switchPanel(1);
                    break;
                }
                // The art listener is set through the ArtEmojiView class rather than the instance
                // taken from the switcher.
                ArtEmojiView.setEventListener(artEmojiListener);
                break;
            }
            case 7: {
                syncEmojiHeight();
                keyboardView.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                emojiViewContainer.setVisibility(View.VISIBLE);
                ViewSwitcher switcher = ViewSwitcher.SingletonHolder.INSTANCE;
                switcher.showView(SettingIndexView.class);
                View currentView = switcher.currentView;
                if (currentView == null || !(currentView instanceof SettingIndexView)) {
                    switchPanel(1);
                    break;
                }
                SettingIndexView settingIndexView = (SettingIndexView) currentView;
                // The setting listener and the IME are handed over each time this panel opens. A
                // listener set later through setSettingIndexListener reaches the view only on the
                // next open.
                settingIndexView.setEventListener(settingIndexClickListener);
                settingIndexView.setSettingIndexListener(settingIndexListener);
                settingIndexView.setLatinIME(latinIme);
                break;
            }
            // Mode 1 is the letter keyboard: the emoji container and candidate list are hidden and
            // the keyboard is shown.
            case 1:
                syncEmojiHeight();
                emojiViewContainer.setVisibility(View.GONE);
                candidateListView.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Runs after every mode, including fallbacks and unknown values.
        candidatesContainer.resetSelection();
    }

    /**
     * Forwards touches that start in a band at the top of the keyboard to the suggestion strip.
     */
    public static final class KeyboardTouchRegion
            extends TouchRegion<MainKeyboardView, SuggestionStripView> {
        /**
         * Height of that band, set through setKeyboardTopPadding. With 0 the region never accepts,
         * because hitTest already requires y to be at or below senderRect.top.
         */
        public int keyboardTopPadding;

        public KeyboardTouchRegion(MainKeyboardView keyboardView, SuggestionStripView suggestionStripView) {
            super(keyboardView, suggestionStripView);
        }

        @Override
        public final boolean accepts(final int x, final int y) {
            // For example, with senderRect.top 800 and a padding of 40, a down at y 830 is
            // accepted and one at y 850 is left to the keyboard. The keyboard's parent must also
            // be visible.
            return ((View) sender.getParent()).getVisibility() == VISIBLE
                    && y < senderRect.top + keyboardTopPadding;

        }

        @Override
        public final int mapY(final int y) {
            // Converts a screen y into a y relative to the strip.
            final int mappedY = y - receiverRect.top;
            final boolean forKeyboard = y < senderRect.top + keyboardTopPadding;
            // Touches in the band are clamped to the strip's last row. For example, with
            // receiverRect.top 700 and height 100, y 830 maps to 130 and is clamped to 99. Later
            // moves of the same gesture below the band pass through unclamped.
            return forKeyboard ? Math.min(mappedY, receiverRect.height() - 1) : mappedY;
        }
    }

    /**
     * While the more-suggestions panel is open, it claims downs anywhere on the keyboard, forwards
     * them to the strip and closes the panel.
     */
    public static final class SuggestionTouchRegion
            extends TouchRegion<MainKeyboardView, SuggestionStripView> {

        public SuggestionTouchRegion(MainKeyboardView keyboardView, SuggestionStripView suggestionStripView) {
            super(keyboardView, suggestionStripView);
        }

        @Override
        public final boolean accepts(int x, int y) {
            // senderRect has already been filled by hitTest before this call.
            return receiver.moreSuggestionsView.isShowingInParent() && senderRect.contains(x, y);
        }

        @Override
        public final void onTouch(final MotionEvent me) {
            // Dismiss the more suggestions panel on touch down.
            if (me.getActionMasked() == MotionEvent.ACTION_DOWN) {
                receiver.dismissMoreSuggestionsPanel();
            }
        }
    }

    /**
     * A pair of views where touches on the sender may be redirected to the receiver. Both rects
     * are in screen coordinates and are refilled on each use.
     */
    public abstract static class TouchRegion<SenderView extends View, ReceiverView extends View> {
        public final SenderView sender;
        public final ReceiverView receiver;

        public final Rect senderRect = new Rect();
        public final Rect receiverRect = new Rect();

        public TouchRegion(
                final SenderView sender,
                final ReceiverView receiver) {
            this.sender = sender;
            this.receiver = receiver;
        }

        /**
         * Claims a touch only when both views are visible, the point lies inside the sender's
         * visible rect, the action is a down, and the subclass accepts it. The later events of
         * that gesture are routed through activeTouchRegion instead.
         */
        public final boolean hitTest(final int x, final int y, final MotionEvent me) {
            if (sender.getVisibility() != VISIBLE || receiver.getVisibility() != VISIBLE) {
                return false;
            }
            sender.getGlobalVisibleRect(senderRect);
            if (!senderRect.contains(x, y)) {
                return false;
            }
            return me.getActionMasked() == MotionEvent.ACTION_DOWN
                    && accepts(x, y);
        }

        public abstract boolean accepts(final int x, final int y);

        public void onTouch(final MotionEvent me) {
            // do nothing by default
        }

        /**
         * Relies on onTouchEvent having refreshed receiverRect just before the call.
         */
        public int mapY(final int y) {
            return y - receiverRect.top;
        }
    }

    /**
     * keyboardTouchRegion is created in onFinishInflate, so this may only be called after
     * inflation.
     */
    public void setKeyboardTopPadding(final int keyboardTopPadding) {
        keyboardTouchRegion.keyboardTopPadding = keyboardTopPadding;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onFinishInflate() {
        // Getting references to sub-views.
        suggestionStripView = findViewById(R.id.suggestion_strip_view);

        keyboardView = findViewById(R.id.keyboard_view);
        // Both regions need the keyboard and strip found first. They hold those references for the
        // life of the view.
        keyboardTouchRegion = new KeyboardTouchRegion(keyboardView, suggestionStripView);
        suggestionTouchRegion = new SuggestionTouchRegion(keyboardView, suggestionStripView);

        candidateListView = findViewById(R.id.listview_candidate);
        emojiViewContainer = findViewById(R.id.emoji_view_container);
        candidatesContainer = findViewById(R.id.candidates_container_view);
        // The switcher is a singleton, so it places panels into the container of the InputView
        // inflated most recently. switchPanel depends on this being set.
        ViewSwitcher.SingletonHolder.INSTANCE.container = emojiViewContainer;
        // The list and emoji container share the themed list background read in the constructor.
        candidateListView.setBackgroundResource(listBackgroundRes);
        emojiViewContainer.setBackgroundResource(listBackgroundRes);

        mainKeyboardFrame = findViewById(R.id.main_keyboard_frame);

        tagsRecyclerView = findViewById(R.id.ry_tags);
        typeWriterGroup = findViewById(R.id.type_writer_group);
        typewriterView = findViewById(R.id.type_writer_view);
        // 功能列表
        FrameLayout nestView = findViewById(R.id.nestView);
        scrollView = findViewById(R.id.scrollView);
        promptRecyclerView = findViewById(R.id.recyclerView);

        typewriterCloseIcon = findViewById(R.id.iv_type_write_close);
        typewriterView.setMovementMethod(ScrollingMovementMethod.getInstance());
        shortcutLayout = findViewById(R.id.cl_shortcut);
        shortcutTitleView = findViewById(R.id.tv_shortcut_title);
        stopLayout = findViewById(R.id.ll_stop);
        // The stop button cancels whatever task TaskManager.current holds.
        stopLayout.setOnClickListener(new DismissClickListener());
        shortcutLayout.setOnClickListener(new ShortcutClickListener(this));
        ImageView stopIconView = findViewById(R.id.iv_stop_icon);
        TextView stopTitleView = findViewById(R.id.tv_stop);
        // Applies the themed drawables and colors read in the constructor.
        nestView.setBackgroundDrawable(candidatesBackground);
        typewriterView.setTextColor(typewriterTextColor);
        typewriterCloseIcon.setImageDrawable(closeIcon);
        shortcutLayout.setBackgroundDrawable(shortcutBackground);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // to its minimum width and height first.
        clipboardIcon.setBounds(0, 0, clipboardIcon.getMinimumWidth(), clipboardIcon.getMinimumHeight());
        shortcutTitleView.setCompoundDrawables(clipboardIcon, null, null, null);

        shortcutTitleView.setTextColor(shortcutTextColor);
        stopLayout.setBackgroundDrawable(stopBackground);
        stopIconView.setImageDrawable(stopIcon);
        stopIconView.getDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        stopTitleView.setTextColor(stopTextColor);
        backgroundImage = findViewById(R.id.iv_background);
        fragmentLayout = findViewById(R.id.fl_layout);
        logoButton = findViewById(R.id.imageButton_logo);
        // Triggers AI action 1 through the listener's IME and logs the event. Nothing happens
        // while latinIme has no aiListener, and latinIme itself must already be set through
        // setLatinIme.
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatinIME.AiListener aiListener = latinIme.aiListener;
                if (aiListener != null) {
                    aiListener.latinIme.onAiAction(1, null, null);
                    Analytics2.logEvent("keyboard_ai", null);
                }
            }
        });
        // 功能列表
        moreButton = findViewById(R.id.iv_pb_more);
        moreHotIcon = findViewById(R.id.iv_pb_more_hot);
        moreButton.setImageDrawable(moreIcon);
        // The hot dot shows until the more button is clicked. That click writes
        // config_key_hot_point and hides the dot.
        if (!AiStatsPrefs.isHotPointShown()) {
            moreHotIcon.setVisibility(VISIBLE);
        } else {
            moreHotIcon.setVisibility(GONE);
        }
        flexboxLayout = findViewById(R.id.flexboxLayout);
        closeButton = findViewById(R.id.iv_pb_close);
        selectFeaturesLayout = findViewById(R.id.select_features);
        titleView = findViewById(R.id.tv_pb_title);
        selectFeaturesLayout.setBackgroundColor(featuresBackgroundColor);
        titleView.setTextColor(featuresTextColor);
        closeButton.setImageDrawable(closeDrawable);
        mainKeyboardFrame.setBackgroundColor(keyboardBackgroundColor);
        tagsRecyclerView.setBackgroundColor(keyboardBackgroundColor);
        fragmentLayout.setBackgroundColor(keyboardBackgroundColor);
        moreButton.setBackgroundColor(keyboardBackgroundColor);
        fabButton = findViewById(R.id.iv_pb_fab);
        // Opens the prompt recommendation screen and closes the feature panel. The new-task flag
        // lets startActivity work from a non-Activity context.
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, PromptRecommandActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                selectFeaturesLayout.setVisibility(GONE);
            }
        });
        // Runs in the background through TaskRunner, and runs again each time the view becomes
        // visible.
        TaskRunner.execute(new DispatchRunnable(this, 3));
        // A click listener makes the panel clickable, so taps on its empty areas stop here instead
        // of reaching the keyboard below.
        selectFeaturesLayout.setOnClickListener(new NoOpClickListener());
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = AiApp.instance;
                SharedPreferences sharedPreferences = context.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
                // commit writes the flag synchronously before the panel opens.
                sharedPreferences.edit().putBoolean("config_key_hot_point", true).commit();
                if (moreHotIcon != null) {
                    moreHotIcon.setVisibility(GONE);
                }
                showFeatures(false);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeaturesLayout.setVisibility(GONE);
                // With LanguageConfig enabled, the tag row becomes INVISIBLE and keeps its space;
                // otherwise it stays visible.
                if (LanguageConfig.enabled) {
                    tagsRecyclerView.setVisibility(View.INVISIBLE);
                }
            }
        });

        backgroundImage.setBackgroundResource(R.drawable.ai_kb_chatgpt_bg);
        logoButton.setImageResource(R.drawable.ai_kb_chatgpt);
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // IDs 1 to 3 pair each themed icon with its label. setTextView shows these items after an
        // AI result arrives.
        shortcutItems.add(new TagBean(1, confirmIconRes, R.string.ai_kb_confirm));
        shortcutItems.add(new TagBean(2, copyIconRes, R.string.ai_kb_copy));
        shortcutItems.add(new TagBean(3, retryIconRes, R.string.ai_kb_retry));
        PromptTheme theme = new PromptTheme(tagItemBackgroundRes, tagItemTextColor, tagViewBackgroundRes,
                stopTextColor);
        promptAdapter = new PromptAdapter(new PromptAdapter.ItemListener() {
        }, accentColor);
        // 皮肤
        PromptAdapter.theme = theme;
        tagsRecyclerView.setAdapter(promptAdapter);
        // 加载数据
        TaskRunner.execute(new PromptLoader(this, 1));
        typewriterCloseIcon.setOnClickListener(new TypewriterCloseClickListener(this));

        // 背景图
        String backgroundPath = preferences.getString("diy_background_path", "");

        // A saved custom image takes priority over the theme background.
        if (!backgroundPath.equals("")) {
            // An IOException leaves bitmap null, but a BitmapDrawable is still set. An
            // OutOfMemoryError while decoding falls back to theme drawable 10, then to
            // transparentBgRes. A second OutOfMemoryError falls back to the bundled container
            // background.
            try {
                Bitmap bitmap = null;
                try {
                    FileInputStream fis = new FileInputStream(backgroundPath);
                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(fis));
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mainKeyboardFrame.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } catch (OutOfMemoryError e) {
                try {
                    Drawable drawable = ThemeResources.getDrawable(10);
                    if (drawable != null) {
                        mainKeyboardFrame.setBackgroundDrawable(drawable);
                    } else {
                        mainKeyboardFrame.setBackgroundResource(transparentBgRes);
                    }
                } catch (OutOfMemoryError error) {
                    mainKeyboardFrame.setBackgroundResource(R.drawable.ai_skb_container_bg);
                }
            }
        } else {
            // Same theme fallback chain as the custom-image failure path.
            try {
                Drawable drawable = ThemeResources.getDrawable(10);
                if (drawable != null) {
                    mainKeyboardFrame.setBackgroundDrawable(drawable);
                } else {
                    mainKeyboardFrame.setBackgroundResource(transparentBgRes);
                }
            } catch (OutOfMemoryError error) {
                mainKeyboardFrame.setBackgroundResource(R.drawable.ai_skb_container_bg);
            }
        }

        // Created here so it exists when onAttachedToWindow registers it.
        processReceiver = new ProcessBroadcastReceiver();
        themeBackgroundView = findViewById(R.id.theme_bg);
        // Layouts "18" and "19" each run a continuously animated GL background with their own
        // image and fragment shader. Other layouts leave themeBackgroundView as inflated.
        if (AppSettings.getKeyboardLayout().equals("18")) {
            themeBackgroundView.setVisibility(VISIBLE);
            TVOpenGLView glView = themeBackgroundView;
            // GLSurfaceView accepts setRenderer only once, so a non-null fboRenderer marks a view
            // that is already set up and skips this block.
            if (glView.fboRenderer == null) {
                // OpenGL ES 2 context; the view acts as its own renderer.
                glView.setEGLContextClientVersion(2);
                glView.setRenderer(glView);
                glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                glView.fboRenderer = new FBORenderer(glView.getContext());
            }
            themeBackgroundView.getFBORenderer().setImage(R.drawable.theme_background_18_a);
            themeBackgroundView.setFragmentShader(R.raw.fragment_shader_flystar);
            // Resets the renderer's transform to identity, so the image is drawn untransformed.
            Matrix.setIdentityM(themeBackgroundView.fboRenderer.transformMatrix, 0);
        } else if (AppSettings.getKeyboardLayout().equals("19")) {
            themeBackgroundView.setVisibility(VISIBLE);
            TVOpenGLView glView = themeBackgroundView;
            if (glView.fboRenderer == null) {
                glView.setEGLContextClientVersion(2);
                glView.setRenderer(glView);
                glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                glView.fboRenderer = new FBORenderer(glView.getContext());
            }
            themeBackgroundView.getFBORenderer().setImage(R.drawable.theme_background_19_a);
            themeBackgroundView.setFragmentShader(R.raw.fragment_shader_nebula);
            Matrix.setIdentityM(themeBackgroundView.fboRenderer.transformMatrix, 0);
        }
    }

    public MainKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public RelativeLayout getEmojiViewContainer() {
        return emojiViewContainer;
    }

    public ListView getCandidateListView() {
        return candidateListView;
    }

    public int getSuggestedColor() {
        return suggestedColor;
    }

    public CandidatesContainer getCandidatesContainer() {
        return candidatesContainer;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent me) {
        // Region rects are in screen coordinates, so event coordinates are shifted by this view's
        // visible origin. For example, with visibleRect.top 1200, an event y of 30 becomes 1230.
        getGlobalVisibleRect(visibleRect);
        final int pointerIndex = me.getActionIndex();
        final int x = visibleRect.left + (int) me.getX(pointerIndex);
        final int y = visibleRect.top + (int) me.getY(pointerIndex);
        // The keyboard band is tested first, so it wins when both regions would accept. Once this
        // returns true for a down, the framework sends the rest of the gesture straight to
        // onTouchEvent without calling this method again.
        if (keyboardTouchRegion.hitTest(x, y, me)) {
            activeTouchRegion = keyboardTouchRegion;
            return true;
        }
        if (suggestionTouchRegion.hitTest(x, y, me)) {
            activeTouchRegion = suggestionTouchRegion;
            return true;
        }
        // Any event that no region claims clears the active region, so onTouchEvent falls back to
        // default handling.
        activeTouchRegion = null;
        return false;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent me) {
        // No claimed gesture, so the event gets plain FrameLayout handling.
        if (activeTouchRegion == null) {
            return super.onTouchEvent(me);
        }
        getGlobalVisibleRect(visibleRect);
        final int pointerIndex = me.getActionIndex();
        final int x = visibleRect.left + (int) me.getX(pointerIndex);
        final int y = visibleRect.top + (int) me.getY(pointerIndex);
        final TouchRegion<?, ?> region = activeTouchRegion;
        // The receiver may have moved since the down event, so its rect is refreshed for every
        // event.
        region.receiver.getGlobalVisibleRect(region.receiverRect);
        // Rewrites the event in place to receiver-local coordinates. For example, screen x 540
        // with the strip's left at 0 stays 540, while y goes through the region's mapY. onTouch
        // below therefore sees the shifted event.
        me.setLocation(x - region.receiverRect.left, region.mapY(y));
        region.receiver.dispatchTouchEvent(me);
        region.onTouch(me);
        return true;
    }

    public SettingIndexListener getSettingIndexListener() {
        return settingIndexListener;
    }

    public void setSettingIndexListener(SettingIndexListener listener) {
        this.settingIndexListener = listener;
    }

    /**
     * Reloads the tags and reruns the dispatch task each time the view becomes visible. The GL
     * background switches to continuous rendering when shown and to on-demand rendering when gone.
     * INVISIBLE changes nothing here.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            TaskRunner.execute(new PromptLoader(this, 1));
            TaskRunner.execute(new DispatchRunnable(this, 3));
            if (themeBackgroundView.fboRenderer != null) {
                themeBackgroundView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            }
        } else if (visibility == GONE) {
            if (themeBackgroundView.fboRenderer != null) {
                themeBackgroundView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            }
        }
    }

    /**
     * Copies the IME into the editor listener and the suggestion strip. The other listeners read
     * the latinIme field directly, so this must run after inflation and before any panel event.
     */
    public void setLatinIme(LatinIME latinIme) {
        this.latinIme = latinIme;
        editorListener.latinIme = latinIme;
        suggestionStripView.setLatinIME(latinIme);
    }

    public void setTextView(String text) {
        // Null or empty text leaves the view unchanged.
        if (!TextUtils.isEmpty(text)) {
            typeWriterGroup.setVisibility(View.VISIBLE);
            // Removes any pending step so an earlier typing animation stops, then restarts from
            // character 0 with the new text.
            typewriterView.handler.removeCallbacks(typewriterView.runnable);
            typewriterView.fullText = text;
            typewriterView.charIndex = 0;
            typewriterView.handler.post(typewriterView.runnable);
            moreButton.setVisibility(View.GONE);
            moreHotIcon.setVisibility(View.GONE);
            fragmentLayout.setVisibility(GONE);
            // Replaces the tag row's prompts with the three confirm, copy and retry shortcuts.
            promptAdapter.items.clear();
            promptAdapter.items.addAll(shortcutItems);
            promptAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers both receivers on every attach; onDetachedFromWindow unregisters them.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("switch_emojis_action");
        // A fresh receiver is made on each attach, so the field always holds the one that the next
        // detach unregisters.
        emojiSwitchReceiver = new EmojiSwitchReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        getContext().registerReceiver(emojiSwitchReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // The process action arrives through the in-app LocalBroadcastManager and resets the AI
        // logo.
        LocalBroadcastManager.getInstance(AiApp.instance)
                .registerReceiver(processReceiver, new IntentFilter("ai.keyboard.inputmethod.chatbot.gpt.process.action"));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is only assigned in onAttachedToWindow, so it is null until the first attach.
        if (emojiSwitchReceiver != null) {
            getContext().unregisterReceiver(emojiSwitchReceiver);
        }
        LocalBroadcastManager.getInstance(AiApp.instance).unregisterReceiver(processReceiver);
    }

    /**
     * Default shared preferences, set in the constructor. onFinishInflate reads
     * diy_background_path from them.
     */
    public SharedPreferences preferences;

    /**
     * Resets the AI logo state when the process action is broadcast.
     */
    public final class ProcessBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            resetEmojiView();
        }
    }

    public EmojiSwitchReceiver emojiSwitchReceiver;

    public ProcessBroadcastReceiver processReceiver;
    public RelativeLayout emojiViewContainer;
    public CandidatesContainer candidatesContainer;
    /**
     * Created with this view. setLatinIme fills latinIme, and switchPanel(10) fills editorView.
     */
    public final EmojiEditorListener editorListener = new EmojiEditorListener();

    public final class EmojiEditorListener implements KeyboardEditorView.ActionCallback {
        public final InputView inputView = InputView.this;
        public LatinIME latinIme;
        public KeyboardEditorView editorView;
        public boolean selectionMode;

        public void deleteBackward() {
            // Deletion from the editor panel. A pending count removes that many characters before
            // the cursor at once; for example, 3 gives deleteSurroundingText(3, 0) and resets the
            // count to 0. Otherwise a DEL down and up pair acts like one backspace.
            InputConnection ic = latinIme.getCurrentInputConnection();
            if (ic == null) {
                return;
            }
            if (pendingDeleteCount > 0) {
                ic.deleteSurroundingText(pendingDeleteCount, 0);
                pendingDeleteCount = 0;
            } else {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }

        public void setSelectionMode(boolean isChecked) {
            // Turning selection mode off commits the selected text over itself. The text stays the
            // same, but the selection collapses and the cursor moves to just after it.
            if (!isChecked) {
                InputConnection ic = latinIme.getCurrentInputConnection();
                if (ic != null) {
                    CharSequence commit = ic.getSelectedText(InputConnection.GET_TEXT_WITH_STYLES);
                    if (!TextUtils.isEmpty(commit)) {
                        ic.commitText(commit, 1);
                    }
                }
            }

            selectionMode = isChecked;
        }

        public void paste() {
            // Prefers non-empty clipboard text. If the clipboard is empty, it uses the editor's
            // first text, which requires the editor panel to have been opened through
            // switchPanel(10).
            ClipboardManager clipboard =
                    (ClipboardManager) latinIme.getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence paste = clipboard.getText();
            if (!TextUtils.isEmpty(paste)) {
                latinIme.commitClipboardText(paste.toString());
            } else {
                CharSequence text = editorView.getFirstText();
                if (!TextUtils.isEmpty(text)) {
                    latinIme.commitClipboardText(text.toString());
                }
            }
        }
    }

    public LatinIME latinIme;
    public KeyboardEditorView keyboardEditorView;
    /**
     * Cleared by resetEmojiView.
     */
    public boolean emojiShowing = false;
    public ListView candidateListView;

    public final KikatEmojiListener kikatListener = new KikatEmojiListener();

    public final class KikatEmojiListener implements KikatEmojiView.EventListener {
        public final InputView inputView = InputView.this;

        @Override
        public void onEmojiClicked(String text) {
            // Converts the emoji through EmojiUtils and clears pendingDeleteCount, so a later
            // editor delete removes one character rather than a stale count.
            String emoji = EmojiUtils.convertEmojiUnicodeToSpannable(text).toString();
            pendingDeleteCount = 0;
            LatinIME ime = latinIme;
            InputConnection ic = ime.getCurrentInputConnection();
            if (ic != null) {
                // Ends any composing region first, so the word being typed is fixed before the
                // emoji is inserted after it.
                ic.finishComposingText();
                ic.commitText(emoji, 1);
            }
            // Runs even without an input connection: it refreshes the switcher helper from the
            // keyboard state and resets it to page 0.
            KeyboardSwitcherHelper switcherHelper = KeyboardSwitcherHelper.instance;
            switcherHelper.update(ime.mKeyboardSwitcher.keyboardState);
            switcherHelper.setPage(0);
        }

        @Override
        public void onBack() {
            InputConnection ic = latinIme.getCurrentInputConnection();
            if (ic == null) {
                return;
            }
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    public final AdFaceEmojiListener adFaceListener = new AdFaceEmojiListener();

    public final class AdFaceEmojiListener implements AdFaceEmojiView.EmojiEventListener {
        public final InputView inputView = InputView.this;

        /**
         * Face-panel text goes through LatinIME.commitText rather than straight to the input
         * connection.
         */
        public void onText(String text) {
            latinIme.commitText(text);
        }

        public void showNormalKeyboard() {
            switchPanel(1);
        }

        /**
         * Same pending-count rule as the editor's deleteBackward.
         */
        public void onDelete() {
            InputConnection ic = latinIme.getCurrentInputConnection();
            if (ic == null) {
                return;
            }
            if (pendingDeleteCount > 0) {
                ic.deleteSurroundingText(pendingDeleteCount, 0);
                pendingDeleteCount = 0;
            } else {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    public NewEmojiView.EventListener newEmojiListener = new NewEmojiView.EventListener() {
        @Override
        public void onDelete() {
            InputConnection ic = latinIme.getCurrentInputConnection();
            if (ic == null) {
                return;
            }
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    };

    public SettingIndexView.SettingEventListener settingIndexClickListener = new SettingIndexView.SettingEventListener() {
    };

    public final ArtEmojiListener artEmojiListener = new ArtEmojiListener();

    public final class ArtEmojiListener implements ArtEmojiView.ArtEventListener {
        public final InputView inputView = InputView.this;

        /**
         * Art emoji text is committed through LatinIME.commitText.
         */
        public void onArtEmojiClick(String emoji) {
            latinIme.commitText(emoji);
        }

        /**
         * Same pending-count rule as the editor's deleteBackward.
         */
        public void onDelete() {
            InputConnection ic = latinIme.getCurrentInputConnection();
            if (ic == null) {
                return;
            }
            if (pendingDeleteCount > 0) {
                ic.deleteSurroundingText(pendingDeleteCount, 0);
                pendingDeleteCount = 0;
            } else {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    /**
     * The themed values below are read once in the constructor and applied to sub-views in
     * onFinishInflate. Changing them later has no effect on views already styled.
     */
    public Drawable candidatesBackground;
    public int typewriterTextColor;
    public Drawable closeIcon;
    public Drawable shortcutBackground;
    public Drawable clipboardIcon;
    public int shortcutTextColor;
    public Drawable stopBackground;
    public Drawable stopIcon;
    public int stopTextColor;
    public Drawable moreIcon;
    public int featuresBackgroundColor;
    public int featuresTextColor;
    public int keyboardBackgroundColor;
    public Drawable closeDrawable;
    public int confirmIconRes;
    public int copyIconRes;
    public int retryIconRes;
    public int tagViewBackgroundRes;
    public int tagItemBackgroundRes;
    public int tagItemTextColor;
    public Drawable clipboardBackground;
    public Drawable clipboardCloseIcon;
    /**
     * Tint for the close, more, clipboard and stop icons. It is also passed to promptAdapter and
     * ThemeDrawables.
     */
    public int accentColor;
    public ThemeDrawables themeDrawables;
}
