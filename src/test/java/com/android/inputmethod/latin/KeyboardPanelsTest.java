package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.FrameLayout;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

    static Object showPanel(LatinIME ime, int mode) {
        ime.getInputView().switchPanel(mode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ViewSwitcher.SingletonHolder.INSTANCE.currentView;
    }

    /** Binds the first cell of a panel page and taps it, as a finger on the grid would. */
    static void tapFirstCell(RecyclerView page) {
        RecyclerView.Adapter adapter = page.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(page.getContext()), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        if (!holder.itemView.hasOnClickListeners()) {
            ((android.view.ViewGroup) holder.itemView).getChildAt(0).performClick();
        }
    }

    @Test
    public void anEmojiTapTypesItAndAddsItToRecents() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KikatEmojiView emoji = (KikatEmojiView) showPanel(ime, 2);
        tapFirstCell(emoji.pageViews.get(1));
        assertEquals(new String(Character.toChars(0x1F600)), edit.getText().toString());
        assertTrue(EmojiPackageManager.getInstance().getHistoryEmojis().contains("1f600"));
    }

    @Test
    public void oneBackspaceDeletesATypedFaceWhole() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        AdFaceEmojiView faces = (AdFaceEmojiView) showPanel(ime, 3);
        tapFirstCell((RecyclerView) faces.pageViews.get(0));
        assertEquals("(^_^)", edit.getText().toString());
        faces.backspaceButton.performClick();
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void anArtTapTypesTheArt() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ArtEmojiView art = (ArtEmojiView) showPanel(ime, 6);
        View row = art.gridView.getAdapter().getView(0, null, art.gridView);
        TextView text = row.findViewById(R.id.emoji_art_water_fall_item);
        text.performClick();
        assertEquals(text.getText().toString(), edit.getText().toString());
    }

    @Test
    public void editorSelectAllCutAndPasteBack() {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KeyboardEditorView editor = (KeyboardEditorView) showPanel(ime, 10);
        editor.findViewById(R.id.select_all).performClick();
        editor.findViewById(R.id.cut).performClick();
        assertEquals("", edit.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getText().toString());
        editor.findViewById(R.id.paste).performClick();
        assertEquals("hello", edit.getText().toString());
    }

    @Test
    public void aClipboardHistoryEntryIsTypedAndMovedFirst() {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        KeyboardEditorView editor = (KeyboardEditorView) showPanel(ime, 10);
        editor.findViewById(R.id.select_all).performClick();
        editor.findViewById(R.id.cut).performClick();
        ime.commitText("line one\nline two");
        editor.findViewById(R.id.select_all).performClick();
        editor.findViewById(R.id.cut).performClick();
        assertEquals("line one\nline two", editor.clipboardHistory.getFirst().toString());
        for (int i = 0; i < editor.clipboardAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = editor.clipboardAdapter.createViewHolder(editor.clipboardList, editor.clipboardAdapter.getItemViewType(i));
            editor.clipboardAdapter.bindViewHolder(holder, i);
            if (holder instanceof CacheTextViewHolder && "hello".equals(((CacheTextViewHolder) holder).cacheText.getText().toString())) {
                holder.itemView.performClick();
                break;
            }
        }
        assertEquals("hello", edit.getText().toString());
        assertEquals("hello", editor.clipboardHistory.getFirst().toString());
    }

    @Test
    public void theSettingsPanelListsThemesAndATapAppliesOne() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        SettingIndexView settings = (SettingIndexView) showPanel(ime, 7);
        settings.themesRecyclerView.getViewTreeObserver().dispatchOnGlobalLayout();
        RecyclerView.Adapter themes = settings.themesRecyclerView.getAdapter();
        assertEquals(settings.themeItems.size(), themes.getItemCount());
        int current = settings.getCurrentCheckedTheme();
        int other = settings.themeItems.get(0).sortOrder == current ? 1 : 0;
        RecyclerView.ViewHolder holder = themes.createViewHolder(settings.themesRecyclerView, themes.getItemViewType(other));
        themes.bindViewHolder(holder, other);
        InputView before = ime.getInputView();
        ((ThemeListAdapter.ThemeViewHolder) holder).previewView.performClick();
        String saved = PreferenceManager.getDefaultSharedPreferences(ime).getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null);
        assertEquals(String.valueOf(settings.themeItems.get(other).sortOrder), saved);
        assertNotSame(before, ime.getInputView());
    }

    @Test
    public void theStickerPanelDeleteReachesTheEditor() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        NewEmojiView stickers = (NewEmojiView) showPanel(ime, 5);
        List<Integer> keys = new ArrayList<>();
        edit.setOnKeyListener((v, code, event) -> { keys.add(code); return false; });
        stickers.findViewById(R.id.back_space).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(KeyEvent.KEYCODE_DEL), keys.get(0));
    }

    @Test
    public void toolbarButtonsOpenTheirScreensAndAThemeChangeRebuildsTheKeyboard() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        CandidatesContainer bar = ime.getInputView().getCandidatesContainer();
        Application app = RuntimeEnvironment.getApplication();
        bar.themeButton.performClick();
        assertEquals("ai.keyboard.ime.ui.KbThemeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bar.settingsButton.performClick();
        assertEquals("ai.keyboard.ime.ui.KbMainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bar.vipParent.performClick();
        assertEquals("ai.keyboard.ime.ui.KbSubscribeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        InputView before = ime.getInputView();
        ime.w();
        assertNotSame(before, ime.getInputView());
    }
}
