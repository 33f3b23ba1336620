/*
 * These Robolectric tests cover the panels the keyboard opens in place of its keys: emoji, text
 * faces, art, the text editor with its clipboard history, settings with themes, and stickers, plus
 * the toolbar buttons. showPanel switches the input view to a mode number and returns the view
 * held by the ViewSwitcher singleton; each test casts it to the panel class it expects for that
 * number. tap and tapFirstCell click only controls that have a visible area on screen. Most tests
 * type into an editor from KeyboardServiceTest and check its text, and the keyboard service is
 * stopped after every test.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.emoji.EmojiPackageManager;
import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.emoji.AdFaceEmojiView;
import ai.keyboard.ime.ui.emoji.ArtEmojiView;
import ai.keyboard.ime.ui.emoji.KeyboardEditorView;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;
import ai.keyboard.ime.ui.stickers.NewEmojiView;
import app.theme.ui.ThemeListAdapter;
import com.android.inputmethod.keyboard.KeyboardDefaults;
import ai.keyboard.ime.ui.emoji.KikatEmojiView;
import app.ui.ViewSwitcher;
import ui.holder.CacheTextViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

    @After
    public void stopKeyboard() {
        // Stops the keyboard service started by each test.
        KeyboardServiceTest.stop();
    }

    /** Opens a panel of the laid-out keyboard and lays it out. */
    static Object showPanel(LatinIME ime, int mode) {
        // The casts in the tests pair the modes with panels: 2 emoji, 3 faces, 5 stickers, 6 art,
        // 7 settings and 10 the text editor.
        ime.getInputView().switchPanel(mode);
        // Advances 200 ms of virtual time, so the switch's delayed work and layout run before the
        // panel is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Returns the singleton's current view, the panel shown last, rather than a view looked up
        // in this input view.
        return ViewSwitcher.SingletonHolder.INSTANCE.currentView;
    }

    /** Taps a control as a finger would: it is laid out and shows on the keyboard's window. */
    static void tap(View control) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a control that is not shown. A hidden or unlaid
        // control fails here rather than being clicked without a user being able to reach it.
        assertTrue(control.getGlobalVisibleRect(shown));
        assertFalse(shown.isEmpty());
        control.performClick();
        // Idles after the click, so work the click posts to the main thread runs before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first cell that a panel page shows. */
    static void tapFirstCell(RecyclerView page) {
        View cell = page.getChildAt(0);
        // If the cell itself has no click listener, its first child is clicked instead, for pages
        // whose cells wrap the clickable view.
        tap(cell.hasOnClickListeners() ? cell : ((ViewGroup) cell).getChildAt(0));
    }

    @Test
    public void anEmojiTapTypesItAndAddsItToRecents() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KikatEmojiView emoji = (KikatEmojiView) showPanel(ime, 2);
        // The first cell of page index 1 types U+1F600, which is recorded in recents as the
        // lowercase hex "1f600".
        tapFirstCell(emoji.pageViews.get(1));
        assertEquals(new String(Character.toChars(0x1F600)), edit.getText().toString());
        assertTrue(EmojiPackageManager.getInstance().getHistoryEmojis().contains("1f600"));
        // The first tab's first child selects page 0.
        tap(((ViewGroup) emoji.tabs.getChildAt(0)).getChildAt(0));
        assertEquals(0, emoji.pager.getCurrentItem());
        tap(emoji.backSpaceButton);
        // One backspace removes the whole emoji, both UTF-16 units, leaving the editor empty.
        assertEquals("", edit.getText().toString());
        tap(emoji.keyboardButton);
        assertEquals(View.VISIBLE, ime.getInputView().keyboardView.getVisibility());
    }

    @Test
    public void aNewInputViewShowsTheEmojiPanelInItsOwnContainer() {
        LatinIME ime = KeyboardServiceTest.startOn(KeyboardServiceTest.editor());
        showPanel(ime, 2);
        // A new input view replaces the one that showed the emoji panel, while the singleton still
        // holds that panel.
        ime.setInputView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        CandidatesContainer bar = ime.getInputView().getCandidatesContainer();
        // The emoji button is driven through onTouch with ACTION_DOWN, so the panel opens from a
        // touch event rather than a click.
        bar.onTouch(bar.emojiButton, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        KikatEmojiView emoji = (KikatEmojiView) ViewSwitcher.SingletonHolder.INSTANCE.currentView;
        // The reused panel must be moved into the new input view's emoji container, not left in
        // the old view.
        assertSame(ime.getInputView().emojiViewContainer, emoji.getParent());
        tap(emoji.keyboardButton);
    }

    @Test
    public void oneBackspaceDeletesATypedFaceWhole() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        AdFaceEmojiView faces = (AdFaceEmojiView) showPanel(ime, 3);
        tapFirstCell((RecyclerView) faces.pageViews.get(0));
        // The face is five characters long.
        assertEquals("(^_^)", edit.getText().toString());
        // The editor reports the cursor just past the face.
        ime.onUpdateSelection(0, 0, 5, 5, -1, -1);
        tap(faces.backspaceButton);
        assertEquals("", edit.getText().toString());
        // Typing other text ends the face: a delete then removes one character.
        tapFirstCell((RecyclerView) faces.pageViews.get(0));
        ime.onKey('o', null);
        ime.onKey(' ', null);
        // The editor holds "(^_^)o ", and the backspace removes only the space, leaving "(^_^)o".
        tap(faces.backspaceButton);
        assertEquals("(^_^)o", edit.getText().toString());
        // So does a cursor move: the delete removes the character before the cursor.
        tapFirstCell((RecyclerView) faces.pageViews.get(0));
        // The second face makes "(^_^)o(^_^)", 11 characters, and the cursor is reported moving
        // from 6 to 11.
        ime.onUpdateSelection(6, 6, 11, 11, -1, -1);
        edit.setSelection(2);
        // The cursor is then moved to 2. The backspace removes index 1, the first "^", giving
        // "(_^)o(^_^)".
        ime.onUpdateSelection(11, 11, 2, 2, -1, -1);
        tap(faces.backspaceButton);
        assertEquals("(_^)o(^_^)", edit.getText().toString());
        // The second tab in the strip selects page 1.
        tap(((ViewGroup) faces.tabStrip.getChildAt(0)).getChildAt(1));
        assertEquals(1, faces.viewPager.getCurrentItem());
        tap(faces.backKeyboardButton);
        assertEquals(View.VISIBLE, ime.getInputView().keyboardView.getVisibility());
    }

    @Test
    public void anArtTapTypesTheArt() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ArtEmojiView art = (ArtEmojiView) showPanel(ime, 6);
        // The first art item found by id in the grid is tapped, and its full text is typed.
        TextView text = art.gridView.findViewById(R.id.emoji_art_water_fall_item);
        tap(text);
        assertEquals(text.getText().toString(), edit.getText().toString());
        tap(art.backSpaceButton);
        // Unlike a face, art loses only one character per backspace.
        assertEquals(text.length() - 1, edit.length());
        tap(art.backKeyboardButton);
        assertEquals(View.VISIBLE, ime.getInputView().keyboardView.getVisibility());
    }

    @Test
    public void editorSelectAllCutAndPasteBack() {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KeyboardEditorView editor = (KeyboardEditorView) showPanel(ime, 10);
        // Select-all then cut empties the editor and puts "hello" on the system clipboard, which
        // paste types back.
        tap(editor.findViewById(R.id.select_all));
        tap(editor.findViewById(R.id.cut));
        assertEquals("", edit.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getText().toString());
        tap(editor.findViewById(R.id.paste));
        assertEquals("hello", edit.getText().toString());
        tap(editor.deleteButton);
        // The delete button removes one character, "hello" to "hell".
        assertEquals("hell", edit.getText().toString());
        // These taps only check that the clipboard and selector controls are on screen and
        // clickable.
        tap(editor.clipboardContainer);
        tap(editor.clipboardList);
        tap(editor.selectorContainer);
        tap(editor.keyboardButton);
        assertEquals(View.VISIBLE, ime.getInputView().keyboardView.getVisibility());
    }

    @Test
    public void aClipboardHistoryEntryIsTypedAndMovedFirst() {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KeyboardEditorView editor = (KeyboardEditorView) showPanel(ime, 10);
        editor.findViewById(R.id.select_all).performClick();
        editor.findViewById(R.id.cut).performClick();
        // Cutting "hello" and then this two-line text leaves the history newest first, with the
        // two-line entry at the front.
        ime.commitText("line one\nline two");
        editor.findViewById(R.id.select_all).performClick();
        editor.findViewById(R.id.cut).performClick();
        assertEquals("line one\nline two", editor.clipboardHistory.getFirst().toString());
        for (int i = 0; i < editor.clipboardAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = editor.clipboardAdapter.createViewHolder(editor.clipboardList, editor.clipboardAdapter.getItemViewType(i));
            editor.clipboardAdapter.bindViewHolder(holder, i);
            // Binds rows one at a time until it finds the "hello" entry, since its position is
            // only known as not first.
            if (holder instanceof CacheTextViewHolder && "hello".equals(((CacheTextViewHolder) holder).cacheText.getText().toString())) {
                holder.itemView.performClick();
                break;
            }
        }
        assertEquals("hello", edit.getText().toString());
        // Choosing an older entry types it and moves it to the front of the history.
        assertEquals("hello", editor.clipboardHistory.getFirst().toString());
        // Hidden, the panel saves its history, and the next one loads the entry with its line break.
        editor.onWindowVisibilityChanged(View.GONE);
        assertEquals("[hello, line one\nline two]", new KeyboardEditorView(editor.getContext()).clipboardHistory.toString());
    }

    @Test
    public void theSettingsPanelListsThemesAndATapAppliesOne() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        SettingIndexView settings = (SettingIndexView) showPanel(ime, 7);
        tap(settings.findViewById(R.id.setting_index_theme));
        tap(settings.findViewById(R.id.setting_index_back));
        // Opening themes again after back checks that the list can be reopened.
        tap(settings.findViewById(R.id.setting_index_theme));
        RecyclerView.Adapter themes = settings.themesRecyclerView.getAdapter();
        assertEquals(settings.themeItems.size(), themes.getItemCount());
        int current = settings.getCurrentCheckedTheme();
        // Chooses index 1 when item 0 is the current theme, and index 0 otherwise, so the tap
        // always applies a different theme.
        int other = settings.themeItems.get(0).sortOrder == current ? 1 : 0;
        ThemeListAdapter.ThemeViewHolder holder = (ThemeListAdapter.ThemeViewHolder)
                settings.themesRecyclerView.findViewHolderForAdapterPosition(other);
        InputView before = ime.getInputView();
        tap(holder.previewView);
        String saved = PreferenceManager.getDefaultSharedPreferences(ime).getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null);
        // The chosen theme's sortOrder is stored as a string under the theme key.
        assertEquals(String.valueOf(settings.themeItems.get(other).sortOrder), saved);
        // Applying the theme rebuilds the keyboard, so a new input view instance replaces the old
        // one.
        assertNotSame(before, ime.getInputView());
    }

    @Test
    public void theStickerPanelDeleteReachesTheEditor() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        NewEmojiView stickers = (NewEmojiView) showPanel(ime, 5);
        List<Integer> keys = new ArrayList<>();
        // The listener records key codes and returns false, so the editor still handles each
        // event.
        edit.setOnKeyListener((v, code, event) -> { keys.add(code); return false; });
        tap(stickers.findViewById(R.id.back_space));
        // The sticker panel's delete reaches the editor as a KEYCODE_DEL key event.
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DEL), keys.get(0));
    }

    @Test
    public void toolbarButtonsOpenTheirScreensAndAThemeChangeRebuildsTheKeyboard() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        CandidatesContainer bar = ime.getInputView().getCandidatesContainer();
        Application app = RuntimeEnvironment.getApplication();
        bar.themeButton.performClick();
        // getNextStartedActivity consumes one started intent per call, so each check sees only its
        // own button's activity.
        assertEquals("ai.keyboard.ime.ui.KbThemeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bar.settingsButton.performClick();
        assertEquals("ai.keyboard.ime.ui.KbMainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bar.vipParent.performClick();
        assertEquals("ai.keyboard.ime.ui.KbSubscribeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        InputView before = ime.getInputView();
        // Rebuilding always yields a new input view instance.
        ime.rebuildInputView();
        assertNotSame(before, ime.getInputView());
    }
}
