/*
 * These Robolectric tests cover the keyboard's AI features. They ask the service from the logo
 * button, stop a request, and ask with a saved prompt from the prompt row or the features panel.
 * They also check the clipboard shortcut and list, the features panel's hot point and library
 * button, and the cases where no request is made. Before each test a local HTTP server is started
 * and the "ai_service_url" preference is pointed at it; after each test that server and the
 * keyboard service are stopped. Answers arrive asynchronously and are read from the typewriter
 * view through awaitAnswer, while KeyboardServiceTest supplies the editor and the started
 * keyboard.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.KbNoTimesPromptActivity;
import ai.keyboard.ime.ui.TypewriterView;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;
import ai.keyboard.ime.ui.prompt.PromptScreensTest;
import adapter.MultiTypeAdapter;
import app.model.PromptItem;
import app.prompt.ClipboardAdapter;
import app.theme.list.PromptAdapter;
import aiservice.AiServiceStandIn;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardAiTest {
    /**
     * Created fresh in startService for each test and stopped in stopService.
     */
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        // The actual bound port is read back from the server's address to build the URL below.
        server = AiServiceStandIn.start(0);
        // commit() writes synchronously, so the keyboard reads the new URL on its first request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ai_service_url", "http://localhost:" + server.getAddress().getPort() + "/chat").commit();
    }

    @After
    public void stopService() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        KeyboardServiceTest.stop();
    }

    /** Runs the main thread until the keyboard has an answer to type, or five seconds pass. */
    static String awaitAnswer(LatinIME ime) throws InterruptedException {
        // getFullText stays null until an answer has arrived, which is what the loop below polls.
        TypewriterView typewriter = ime.getInputView().typewriterView;
        // Polls up to 100 times at 50 ms, so about five seconds of real time for the HTTP reply.
        for (int i = 0; i < 100 && typewriter.getFullText() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once text arrives, a further five seconds of virtual time runs delayed main-thread tasks
        // before the text is read. If no answer came, null is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return typewriter.getFullText();
    }

    @Test
    public void theAiButtonTypesTheAnswerAndConfirmReplacesTheText() throws Exception {
        EditText edit = KeyboardServiceTest.editor();
        // The extra spaces and the lowercase start make the expected answer differ from the input,
        // so the assertions see a change.
        edit.setText("hello   world");
        edit.setSelection(edit.length());
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        assertEquals("Hello world.", awaitAnswer(ime));
        // One successful answer raises the "config_key_ai_success" counter from its default of 0
        // to 1.
        assertEquals(1, ime.getSharedPreferences("settings_config", 0).getInt("config_key_ai_success", 0));
        // Confirm is the first chip of the row, beside the answer, not under it.
        View confirm = ime.getInputView().tagsRecyclerView.getChildAt(0);
        assertEquals(ime.getString(R.string.ai_kb_confirm), ((TextView) confirm.findViewById(R.id.iv_title)).getText().toString());
        Rect chip = new Rect();
        Rect answer = new Rect();
        confirm.getGlobalVisibleRect(chip);
        ime.getInputView().typewriterView.getGlobalVisibleRect(answer);
        // The chip's and the answer's on-screen rectangles must not overlap.
        assertFalse(Rect.intersects(chip, answer));
        KeyboardPanelsTest.tap(confirm);
        // Confirm replaces the whole editor text with the answer.
        assertEquals("Hello world.", edit.getText().toString());
    }

    @Test
    public void stopCancelsTheRequest() throws Exception {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        // Stop is clicked straight after the request starts.
        ime.getInputView().findViewById(R.id.ll_stop).performClick();
        // The real-time wait lets any late reply arrive, so a null result shows the answer was
        // dropped rather than not yet received.
        Thread.sleep(500);
        assertNull(awaitAnswer(ime));
    }

    @Test
    public void aPromptFromTheRowAsksWithIt() throws Exception {
        // Stores a prompt under tab "customer", which the prompt row is expected to pick up when
        // the keyboard starts.
        AiApp.instance.getPromptDao().insert(new PromptItem(-1, "Summary", "Summarize this text:", "customer"));
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("first point. second point.");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        RecyclerView row = ime.getInputView().tagsRecyclerView;
        // More than one item shows the saved prompts have loaded into the row.
        PromptScreensTest.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() > 1);
        PromptAdapter prompts = (PromptAdapter) row.getAdapter();
        int summary = 0;
        // Scans for the PromptItem titled "Summary". The loop has no bound, so if the prompt is
        // absent, items.get throws and the test fails.
        while (!(prompts.items.get(summary) instanceof PromptItem) || !"Summary".equals(((PromptItem) prompts.items.get(summary)).title)) {
            summary++;
        }
        // The row is created and bound by hand, so the click does not depend on the item being
        // scrolled into view.
        RecyclerView.ViewHolder holder = prompts.createViewHolder(row, prompts.getItemViewType(summary));
        prompts.bindViewHolder(holder, summary);
        holder.itemView.performClick();
        // The answer for the summary prompt over this text is expected to be "first point.".
        assertEquals("first point.", awaitAnswer(ime));
    }

    @Test
    public void aCopyShowsTheShortcutAndTheClipboardListPastes() throws Exception {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied words"));
        assertEquals(View.VISIBLE, ime.getInputView().shortcutLayout.getVisibility());
        ime.getInputView().getCandidatesContainer().clipboardButton.performClick();
        RecyclerView list = ime.getInputView().promptRecyclerView;
        // Waits until the clipboard list has its MultiTypeAdapter and at least one row.
        PromptScreensTest.await(() -> list.getAdapter() instanceof MultiTypeAdapter && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(holder, 0);
        ((ClipboardAdapter.ClipboardViewHolder) holder).binding.getRoot().performClick();
        assertEquals("copied words", edit.getText().toString());
        // A keyboard made anew offers the copy too.
        ime.rebuildInputView();
        assertEquals("copied words", ime.getInputView().shortcutTitleView.getText().toString());
    }

    /** The features panel's chip of a prompt, once the prompts are loaded. */
    private static View chip(InputView keyboard, String title) {
        // Matches chips by the text of their iv_title view. Returns null until a chip with that
        // title is added, which is what the caller's await polls for.
        for (int i = 0; i < keyboard.flexboxLayout.getChildCount(); i++) {
            View chip = keyboard.flexboxLayout.getChildAt(i);
            if (title.equals(((TextView) chip.findViewById(R.id.iv_title)).getText().toString())) {
                return chip;
            }
        }
        return null;
    }

    @Test
    public void theFeaturesPanelHasAChipForEachSavedPromptAndAChipAsksWithIt() throws Exception {
        AiApp.instance.getPromptDao().insert(new PromptItem(-1, "Summary", "Summarize this text:", "customer"));
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("first point. second point.");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        InputView keyboard = ime.getInputView();
        PromptScreensTest.await(() -> chip(keyboard, "Summary") != null);
        // There is one chip for each stored prompt, no more and no less.
        assertEquals(AiApp.instance.getPromptDao().getAll().size(), keyboard.flexboxLayout.getChildCount());
        // The prompt row shows its prompts side by side.
        assertTrue(keyboard.tagsRecyclerView.getChildCount() > 1);
        // The more button opens the features panel, so the chip is on screen and tap's visibility
        // check passes.
        KeyboardPanelsTest.tap(keyboard.moreButton);
        KeyboardPanelsTest.tap(chip(keyboard, "Summary"));
        assertEquals("first point.", awaitAnswer(ime));
    }

    @Test
    public void theFeaturesPanelClearsTheHotPointAndItsButtonOpensThePromptLibrary() {
        LatinIME ime = KeyboardServiceTest.startOn(KeyboardServiceTest.editor());
        InputView keyboard = ime.getInputView();
        // The hot point is shown before the features panel has ever been opened.
        assertEquals(View.VISIBLE, keyboard.moreHotIcon.getVisibility());
        keyboard.moreButton.performClick();
        assertEquals(View.VISIBLE, keyboard.selectFeaturesLayout.getVisibility());
        assertNotEquals(View.VISIBLE, keyboard.moreHotIcon.getVisibility());
        // Opening the panel records "config_key_hot_point" as true, which is what keeps the dot
        // hidden.
        assertEquals(true, ime.getSharedPreferences("settings_config", 0).getBoolean("config_key_hot_point", false));
        // The floating button starts the prompt library activity and also closes the features
        // panel.
        keyboard.fabButton.performClick();
        assertEquals(PromptRecommandActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(View.VISIBLE, keyboard.selectFeaturesLayout.getVisibility());
    }

    @Test
    public void pastTheFreeAnswersAnUnpaidUserIsOfferedThePlansAndNothingIsAsked() {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        // A stored count of 30 successful answers is past the free allowance for this user.
        ime.getSharedPreferences("settings_config", 0).edit().putInt("config_key_ai_success", 30).commit();
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        // The logo button then starts KbNoTimesPromptActivity instead of a request.
        assertEquals(KbNoTimesPromptActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // The stop layout stays hidden, which shows no request was started.
        assertNotEquals(View.VISIBLE, ime.getInputView().stopLayout.getVisibility());
    }

    @Test
    public void anEmptyEditorAsksNothing() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        // With no text in the editor, the logo button starts nothing, so the stop layout stays
        // hidden.
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        assertNotEquals(View.VISIBLE, ime.getInputView().stopLayout.getVisibility());
    }
}
