/*
 * Builds a keyboard text-editing panel with arrow keys that move the cursor or extend a selection,
 * select, copy, cut and paste buttons, a delete key that repeats while held, and a two-column grid
 * of clipboard history. Editing goes through the static callback, always cast to
 * EmojiEditorListener, whose input connection and selectionMode flag hold the editor state. The
 * onClick branches and the arrow moves skip their work while callback is null, so setEventListener
 * must run before the panel does anything. Clipboard history lives in memory as a LinkedList. It
 * is loaded from a cache file when the view is built and written back when the window turns
 * invisible or gone.
 */
package ai.keyboard.ime.ui.emoji;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clipboard.CopyCacheAdapter;
import app.ui.handlers.AppUtils;

import com.android.inputmethod.latin.InputView.EmojiEditorListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedList;

import ui.holder.CacheTextViewHolder;
import ui.holder.PlaceholderViewHolder;
import ui.holder.SimpleViewHolder;

import layout.SectionSpanSizeLookup;

import listeners.ClipboardTabClickListener;
import com.android.inputmethod.latin.NoOpClickListener;
import listeners.SelectorTabClickListener;

public class KeyboardEditorView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so every instance shares it, and the static SelectionHandler.moveSelection and
     * ClickListener can read it; setEventListener assigns it.
     */
    public static ActionCallback callback;
    /**
     * Both are read from resources in the constructor; tvSelect shows selectedTextColor while
     * selection mode is on and textColor otherwise.
     */
    public int textColor, selectedTextColor;
    /**
     * The four arrow views; their selected state mirrors selection mode, and touches on them feed
     * SelectionHandler through onTouch.
     */
    public View tvLeft, tvRight, tvTop, tvBottom;
    public TextView tvSelect;
    public RelativeLayout cutButton, copyButton, keyboardButton, selectAllButton;
    public RelativeLayout deleteButton;
    public RelativeLayout clipboardPanel;
    public LinearLayout selectorPanel;
    public ImageView pasteIcon;
    public TextView pasteText;
    /**
     * Newest entry first. It is null until getDatas runs, and onWindowVisibilityChanged reloads it
     * only in that case.
     */
    public LinkedList<CharSequence> clipboardHistory;
    public Context context;
    public View rootView;
    public RecyclerView clipboardList;
    public ClipboardAdapter clipboardAdapter;
    public LinearLayout clipboardContainer;
    public LinearLayout selectorContainer;
    public View selectorIndicator, clipboardIndicator;

    /**
     * Chains through the two-argument constructor to the default style attribute.
     */
    public KeyboardEditorView(Context context) {
        this(context, null);
    }

    /**
     * 获取数据
     */
    private void getDatas() {
        // Each entry is saved followed by "*", and everything before the last "*" is kept:
        // "a*b*" loads as "a*b". An entry with line breaks spans several lines, which are joined
        // until one ends with "*". A missing file is created empty, so the list starts empty.
        clipboardHistory = new LinkedList<>();
        InputStream inputStream = null;
        File file = new File(context.getCacheDir(), "copyCache");
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                inputStream = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                String entry = null;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with "\n" until one ends in "*": reading "x" and then "y*"
                    // builds "x\ny*", which is stored as "x\ny".
                    entry = entry == null ? line : entry + "\n" + line;
                    if (!line.endsWith("*")) {
                        continue;
                    }
                    CharSequence cs = entry.substring(0, entry.lastIndexOf("*"));
                    clipboardHistory.add(cs);
                    entry = null;
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Moves cs to the front, or inserts it there, then redraws the grid. Entries are compared by
     * toString, so a styled copy and a plain copy of the same text count as one. Only the first
     * match is removed: with history [b, a, c], adding a gives [a, b, c]. cs must be non-null.
     */
    public final void addToHistory(CharSequence cs) {
        for (int i = 0; i < clipboardHistory.size(); i++) {
            CharSequence csi = clipboardHistory.get(i);
            if (cs.toString().equals(csi.toString())) {
                clipboardHistory.remove(i);
                break;
            }
        }
        clipboardHistory.addFirst(cs);
        if (clipboardAdapter != null) {
            clipboardAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Callers pass true when the system clipboard or the history holds text. The icon's drawable
     * level (10 or 1) and the label colour switch together.
     */
    public final void updatePasteState(boolean hasClip) {
        if (!hasClip) {
            pasteIcon.getDrawable().setLevel(1);
            pasteText.setTextColor(context.getResources().getColor(R.color.paste_tv_color));
        } else {
            pasteIcon.getDrawable().setLevel(10);
            pasteText.setTextColor(context.getResources().getColor(R.color.paste_tv_color_select));
        }
    }

    /**
     * The copy and keyboard buttons take turns: after any call, exactly one of the two is visible.
     */
    public final void setEditModeVisible(boolean visible) {
        if (visible) {
            copyButton.setVisibility(VISIBLE);
            keyboardButton.setVisibility(GONE);
        } else {
            copyButton.setVisibility(GONE);
            keyboardButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 对 selectAll 和 cut 的显示隐藏进行管理
     */
    public final void setSelectAllVisible(boolean visible) {
        // true shows cut in place of select-all, and false restores select-all; exactly one of the
        // two stays visible.
        if (visible) {
            cutButton.setVisibility(VISIBLE);
            selectAllButton.setVisibility(GONE);
        } else {
            cutButton.setVisibility(GONE);
            selectAllButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Turns selection mode off in the listener and clears every highlight. callback is cast
     * without a null check, so it must be set; onClick calls this only inside callback != null
     * branches.
     */
    public final void resetSelection() {
        ((EmojiEditorListener) callback).setSelectionMode(false);
        tvSelect.setTextColor(textColor);
        tvLeft.setSelected(false);
        tvRight.setSelected(false);
        tvTop.setSelected(false);
        tvBottom.setSelected(false);
    }

    /**
     * Returns the most recent history entry, or null when the history is missing or empty;
     * setEventListener uses it to decide the paste state.
     */
    public CharSequence getFirstText() {
        if (clipboardHistory != null && clipboardHistory.size() > 0) {
            return clipboardHistory.get(0);
        }
        return null;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Puts the styled selected text on the system clipboard and into history, then commits
            // "" so the selection is replaced by nothing. The panel returns to the non-selecting
            // state whether or not any text was cut.
            case R.id.cut:
                if (callback != null) {
                    EmojiEditorListener listener = (EmojiEditorListener) callback;
                    InputConnection ic = listener.latinIme.getCurrentInputConnection();
                    if (ic != null) {
                        ClipboardManager clipboardManager = (ClipboardManager) listener.latinIme
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        CharSequence selectedText = ic.getSelectedText(InputConnection.GET_TEXT_WITH_STYLES);
                        if (!TextUtils.isEmpty(selectedText)) {
                            clipboardManager.setText(selectedText);
                            listener.editorView.addToHistory(selectedText);
                            ic.commitText("", 1);
                        }
                    }
                    updatePasteState(true);
                    setEditModeVisible(false);
                    // 取消text selected情况
                    resetSelection();
                    setSelectAllVisible(false);
                }
                break;
            // Committing the selected text over itself leaves the content unchanged and places the
            // cursor after it, which ends the selection.
            case R.id.copy:
                if (callback != null) {
                    EmojiEditorListener listener = (EmojiEditorListener) callback;
                    InputConnection ic = listener.latinIme.getCurrentInputConnection();
                    boolean copied = false;
                    if (ic != null) {
                        ClipboardManager clipboardManager = (ClipboardManager) listener.latinIme
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        CharSequence selectedText = ic.getSelectedText(InputConnection.GET_TEXT_WITH_STYLES);
                        if (!TextUtils.isEmpty(selectedText)) {
                            clipboardManager.setText(selectedText);
                            listener.editorView.addToHistory(selectedText);
                            ic.commitText(selectedText, 1);
                            copied = true;
                        }
                    }
                    // Unlike cut, the panel leaves selection mode only when something was copied;
                    // with an empty selection it stays as it was.
                    if (copied) {
                        updatePasteState(true);
                        setEditModeVisible(false);
                        setSelectAllVisible(false);
                        resetSelection();
                    }
                }
                break;
            case R.id.paste:
                if (callback != null) {
                    // Any exception from paste is printed and swallowed so that the panel still
                    // leaves selection mode below.
                    try {
                        ((EmojiEditorListener) callback).paste();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setEditModeVisible(false);
                    setSelectAllVisible(false);
                    resetSelection();
                }
                break;
            case R.id.select_all:
                if (callback != null) {
                    EmojiEditorListener listener = (EmojiEditorListener) callback;
                    InputConnection ic = listener.latinIme.getCurrentInputConnection();
                    if (ic != null) {
                        // Requests up to 10240 chars on each side of the cursor and selects from 0
                        // to their combined length: 5 chars before and 7 after give
                        // setSelection(0, 12). Empty text leaves the selection untouched.
                        CharSequence textBeforeCursor = ic.getTextBeforeCursor(10240, 0);
                        CharSequence textAfterCursor = ic.getTextAfterCursor(10240, 0);
                        int beforeLength = textBeforeCursor == null ? 0 : textBeforeCursor.length();
                        int afterLength = textAfterCursor == null ? 0 : textAfterCursor.length();
                        if (beforeLength != 0 || afterLength != 0) {
                            ic.setSelection(0, beforeLength + afterLength);
                        }
                    }
                    setEditModeVisible(true);
                    setSelectAllVisible(true);
                    // Toggles the listener's flag rather than forcing it on, then mirrors the new
                    // value on tvSelect and the four arrows.
                    boolean selectionMode = !listener.selectionMode;
                    listener.setSelectionMode(selectionMode);
                    tvSelect.setTextColor(selectionMode ? selectedTextColor : textColor);
                    tvLeft.setSelected(selectionMode);
                    tvRight.setSelected(selectionMode);
                    tvTop.setSelected(selectionMode);
                    tvBottom.setSelected(selectionMode);
                }
                break;
            case R.id.tv_select:
                if (callback != null) {
                    // Toggles selection mode. On shows copy and cut; off shows the keyboard button
                    // and select-all.
                    boolean selectionMode = !((EmojiEditorListener) callback).selectionMode;
                    // 变换状态
                    ((EmojiEditorListener) callback).setSelectionMode(selectionMode);
                    tvSelect.setTextColor(selectionMode ? selectedTextColor : textColor);
                    tvLeft.setSelected(selectionMode);
                    tvRight.setSelected(selectionMode);
                    tvTop.setSelected(selectionMode);
                    tvBottom.setSelected(selectionMode);
                    if (selectionMode) {
                        setEditModeVisible(true);
                        setSelectAllVisible(true);
                    } else {
                        setEditModeVisible(false);
                        setSelectAllVisible(false);
                    }
                }
                break;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every event, so the arrows never get clicks. After a 350 ms
        // hold, moves repeat every 50 ms, and release adds one final move 20 ms later. A hold from
        // 0 to 500 ms moves at 350, 400 and 450, removes the repeat pending at 500, and moves once
        // more at 520. A quick tap moves only through that release message.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下自动重复发送指令
                eventHandler.sendMessageDelayed(eventHandler.obtainMessage(MSG_REPEAT_DOWN, view.getId(), 0), 350);
                break;
            case MotionEvent.ACTION_UP://抬起时停止发送指令
                // Dropping any pending release move first keeps two quick releases from queuing
                // two moves.
                eventHandler.removeMessages(MSG_REPEAT_UP);
                eventHandler.sendMessageDelayed(eventHandler.obtainMessage(MSG_REPEAT_UP, view.getId(), 0), 20);
                eventHandler.removeMessages(MSG_REPEAT_DOWN);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture stops repeating without the extra release move.
                eventHandler.removeMessages(MSG_REPEAT_DOWN);
                break;
        }
        return true;
    }

    /**
     * The two values only need to differ from each other; the arrow's view id travels in arg1.
     */
    private static final int MSG_REPEAT_DOWN = 3;
    private static final int MSG_REPEAT_UP = 4;

    /**
     * Static, so it holds no reference to the view and reaches the editor only through the static
     * callback. The no-argument Handler runs on the looper of the thread that built the view.
     */
    public static final class SelectionHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REPEAT_DOWN:
                    moveSelection(msg);
                    // Re-posting itself keeps the repeat going every 50 ms until onTouch removes
                    // MSG_REPEAT_DOWN.
                    sendMessageDelayed(obtainMessage(MSG_REPEAT_DOWN, msg.arg1, 0), 50);
                    break;
                case MSG_REPEAT_UP:
                    moveSelection(msg);
                    break;
            }
        }

        /**
         * In selection mode, the start read from latinIme.selectionStart stays fixed and the end
         * moves: left and right by 1, top and bottom by 34 chars. Outside selection mode, a DPAD
         * key event moves the cursor instead.
         */
        public static void moveSelection(Message msg) {
            switch (msg.arg1) {
                case R.id.tv_top:
                    if (callback != null) {
                        EmojiEditorListener listener = (EmojiEditorListener) callback;
                        if (listener.selectionMode) {
                            InputConnection ic = listener.latinIme.getCurrentInputConnection();
                            if (ic != null) {
                                // The end is clamped at 0: start 10 and end 40 give
                                // setSelection(10, 6), while end 20 gives setSelection(10, 0).
                                ic.setSelection(listener.latinIme.selectionStart,
                                        (listener.latinIme.selectionEnd >= 34 ? listener.latinIme.selectionEnd - 34 : 0));
                            }
                        } else {
                            listener.latinIme.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
                        }
                    }
                    break;
                case R.id.tv_left:
                    if (callback != null) {
                        EmojiEditorListener listener = (EmojiEditorListener) callback;
                        if (listener.selectionMode) {
                            InputConnection ic = listener.latinIme.getCurrentInputConnection();
                            if (ic != null) {
                                ic.setSelection(listener.latinIme.selectionStart,
                                        (listener.latinIme.selectionEnd >= 1 ? listener.latinIme.selectionEnd - 1 : 0));
                            }
                        } else {
                            listener.latinIme.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                        }
                    }
                    break;
                case R.id.tv_right:
                    if (callback != null) {
                        EmojiEditorListener listener = (EmojiEditorListener) callback;
                        if (listener.selectionMode) {
                            InputConnection ic = listener.latinIme.getCurrentInputConnection();
                            if (ic != null) {
                                // Only the downward moves clamp; the end + 1 here goes to the
                                // connection as it is.
                                ic.setSelection(listener.latinIme.selectionStart, listener.latinIme.selectionEnd + 1);
                            }
                        } else {
                            listener.latinIme.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                        }
                    }
                    break;
                case R.id.tv_bottom:
                    if (callback != null) {
                        EmojiEditorListener listener = (EmojiEditorListener) callback;
                        if (listener.selectionMode) {
                            InputConnection ic = listener.latinIme.getCurrentInputConnection();
                            if (ic != null) {
                                ic.setSelection(listener.latinIme.selectionStart, listener.latinIme.selectionEnd + 34);
                            }
                        } else {
                            listener.latinIme.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
                        }
                    }
                    break;
            }
        }
    }
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The history is read from disk only when it is still null; otherwise the grid is just
        // refreshed to show entries added while hidden.
        if (visibility == VISIBLE) {
            if (clipboardHistory == null) {
                getDatas();
            }
            if (clipboardAdapter != null) {
                clipboardAdapter.notifyDataSetChanged();
            }

        } else if (visibility == INVISIBLE || visibility == GONE) {
            File file = new File(context.getCacheDir(), "copyCache");
            // Entries are written one per line in list order, newest first, which getDatas reads
            // back in the same order. An empty history deletes the file instead.
            if (clipboardHistory.size() > 0) {
                PrintWriter pw = null;
                try {
                    pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file)));
                    for (CharSequence cs : clipboardHistory) {
                        // The trailing "*" is the marker getDatas strips on load. An entry
                        // containing a line break is saved across several lines, which getDatas
                        // joins again.
                        pw.println(cs + "*");
                    }
                    pw.flush();
                    pw.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    pw.flush();
                    pw.close();
                }

            } else {
                if (file.exists()) {
                    // With the file gone, the next getDatas creates a fresh empty one.
                    file.delete();
                }
            }
        }
    }
    public final class ClipboardAdapter extends CopyCacheAdapter<SimpleViewHolder, CacheTextViewHolder, PlaceholderViewHolder> {
        /**
         * The enclosing KeyboardEditorView instance, available because this is a non-static inner
         * class.
         */
        public final KeyboardEditorView editorView = KeyboardEditorView.this;
    }

    /**
     * True while delete is held after a long press; repeatRunnable checks it on each tick, and
     * deleteTouchListener clears it.
     */
    public boolean repeating;
    /**
     * Bound to the main looper, so the repeated deletes run on the UI thread.
     */
    public Handler mainHandler = new Handler(getContext().getMainLooper());
    
    public ClickListener deleteClickListener = new ClickListener();
    
    public OnLongClickListener deleteLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Without a callback there is nothing to delete, so no repeat starts. Returning false
            // leaves the long press unconsumed, so the view still delivers a click on release,
            // which deletes one more character.
            if (callback == null) {
                return false;
            }
            repeating = true;
            mainHandler.post(repeatRunnable);
            return false;
        }
    };
    
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Deletes one character and re-posts every 50 ms. The first run after repeating turns
            // false ends the loop even if a post is still pending. callback is not null-checked
            // here, because the long-click listener checked it before the loop started.
            if (repeating) {
                ((EmojiEditorListener) callback).deleteBackward();
                mainHandler.postDelayed(this, 50);
            }
        }
    };
    
    public OnTouchListener deleteTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Releasing or cancelling ends the repeat. Returning false lets the view's own
            // handling still see the events, which is what raises the click and long-click
            // callbacks.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (repeating) {
                        repeating = false;
                        mainHandler.removeCallbacks(repeatRunnable);
                    }
                    break;
            }
            return false;
        }
    };
    
    /**
     * Has no methods. Every use casts it to EmojiEditorListener, so any other implementation fails
     * with a ClassCastException.
     */
    public interface ActionCallback {}
    
    public KeyboardEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.funArtEmojiViewStyle);
    }

    public KeyboardEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context must be set before getDatas, which needs it for the cache directory.
        this.context = context;

        getDatas();
        setOrientation(VERTICAL);

        textColor = getResources().getColor(R.color.btn_editor_text);
        selectedTextColor = getResources().getColor(R.color.btn_editor_text_selected);

        // With this as the root, the layout is attached as children and the call returns this
        // view, so rootView.findViewById and findViewById search the same tree.
        rootView = View.inflate(getContext(), R.layout.ai_emoji_edit_layout, this);
        // Setting a click listener makes the root clickable, so taps on empty areas stop at this
        // view.
        rootView.setOnClickListener(new NoOpClickListener());

        tvLeft = rootView.findViewById(R.id.tv_left);
        tvRight = rootView.findViewById(R.id.tv_right);
        tvTop = rootView.findViewById(R.id.tv_top);
        tvBottom = rootView.findViewById(R.id.tv_bottom);
        // The arrows use touch rather than click listeners because onTouch drives the
        // hold-to-repeat timing.
        tvLeft.setOnTouchListener(this);
        tvRight.setOnTouchListener(this);
        tvTop.setOnTouchListener(this);
        tvBottom.setOnTouchListener(this);

        tvSelect = rootView.findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(this);
        copyButton = rootView.findViewById(R.id.copy);
        copyButton.setOnClickListener(this);

        selectAllButton = rootView.findViewById(R.id.select_all);
        selectAllButton.setOnClickListener(this);
        keyboardButton = rootView.findViewById(R.id.keyboard);
        keyboardButton.setOnClickListener(new EditorHideClickListener(this));
        rootView.findViewById(R.id.paste).setOnClickListener(this);
        pasteIcon = findViewById(R.id.iv_paste);
        pasteText = findViewById(R.id.tv_paste);

        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(new EditorDoneClickListener(this));
        deleteButton.setOnClickListener(deleteClickListener);
        // The long click starts the repeat, and deleteTouchListener stops it on release or cancel.
        deleteButton.setOnLongClickListener(deleteLongClickListener);
        deleteButton.setOnTouchListener(deleteTouchListener);

        cutButton = findViewById(R.id.cut);
        cutButton.setOnClickListener(this);

        TextView selector = findViewById(R.id.tv_selector);
        TextView clipboard = findViewById(R.id.tv_clipboard);
        selectorIndicator = findViewById(R.id.indicator_selector);
        clipboardIndicator = findViewById(R.id.indicator_clipboard);
        selectorPanel = findViewById(R.id.selector);
        clipboardPanel = findViewById(R.id.clipboard);
        clipboardList = findViewById(R.id.clipboard_rv);
        selectorContainer = findViewById(R.id.selector_ll);
        clipboardContainer = findViewById(R.id.clipboard_ll);
        clipboardAdapter = new ClipboardAdapter();
        clipboardList.setAdapter(clipboardAdapter);

        // Two columns; SectionSpanSizeLookup decides how many columns each adapter item spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(clipboardAdapter, gridLayoutManager));

        clipboardList.setLayoutManager(gridLayoutManager);

        selectorContainer.setOnClickListener(new SelectorTabClickListener(this));

        clipboardContainer.setOnClickListener(new ClipboardTabClickListener(this));

        TypedArray a = context.obtainStyledAttributes(attrs,
                AppUtils.ArtKeyboardAttrs, defStyle, R.style.FuncationArtEmoji);

        // Index 1 is read as a resource id and index 2 as a colour, and the emoji_background
        // colour value is the fallback for both.
        int background = a.getResourceId(1,
                getResources().getColor(R.color.emoji_background));
        int backgroundColor = a.getColor(2,
                getResources().getColor(R.color.emoji_background));
        a.recycle();
        // The fallback colour value marks "no resource given": any other id is set as the
        // background resource, and otherwise the colour is used.
        if (background != getResources().getColor(R.color.emoji_background)) {
            rootView.setBackgroundResource(background);
        } else {
            rootView.setBackgroundColor(backgroundColor);
        }
        // Created last, but before any touch can arrive, because onTouch posts to it without a
        // null check.
        eventHandler = new SelectionHandler();
    }

    public SelectionHandler eventHandler;


    /**
     * Because callback is static, this rebinds every instance. Selection mode is switched off and
     * every highlight cleared, then the paste state is set from the system clipboard or the newest
     * history entry. A failure while reading the clipboard is printed and leaves the paste state
     * unchanged.
     */
    public void setEventListener(ActionCallback callback) {
        this.callback = callback;
        if (callback != null) {
            ((EmojiEditorListener) callback).setSelectionMode(false);
        }
        if (tvSelect != null) {
            tvSelect.setTextColor(textColor);
            tvLeft.setSelected(false);
            tvRight.setSelected(false);
            tvTop.setSelected(false);
            tvBottom.setSelected(false);
            if (callback != null) {
                try {
                    EmojiEditorListener listener = (EmojiEditorListener) callback;
                    ClipboardManager clipboardManager = (ClipboardManager) listener.latinIme.
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    // 判断剪贴板是否有值、cache是否有值
                    updatePasteState(!TextUtils.isEmpty(clipboardManager.getText())
                            || !TextUtils.isEmpty(listener.editorView.getFirstText()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
