package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import ai.keyboard.ime.ui.TypewriterView;
import aiservice.AiServiceStandIn;
import app.model.TagBean;
import app.theme.list.ActionClickListener;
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
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        server = AiServiceStandIn.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ai_service_url", "http://localhost:" + server.getAddress().getPort() + "/chat").commit();
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Runs the main thread until the keyboard has an answer to type, or five seconds pass. */
    static String awaitAnswer(LatinIME ime) throws InterruptedException {
        TypewriterView typewriter = ime.getInputView().typewriterView;
        for (int i = 0; i < 100 && typewriter.getFullText() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return typewriter.getFullText();
    }

    @Test
    public void theAiButtonTypesTheAnswerAndConfirmReplacesTheText() throws Exception {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello   world");
        edit.setSelection(edit.length());
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        assertEquals("Hello world.", awaitAnswer(ime));
        assertEquals(1, ime.getSharedPreferences("settings_config", 0).getInt("config_key_ai_success", 0));
        new ActionClickListener(null, new TagBean(1, 0, 0)).onClick(null);
        assertEquals("Hello world.", edit.getText().toString());
    }

    @Test
    public void stopCancelsTheRequest() throws Exception {
        EditText edit = KeyboardServiceTest.editor();
        edit.setText("hello");
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        ime.getInputView().findViewById(R.id.ll_stop).performClick();
        Thread.sleep(500);
        assertNull(awaitAnswer(ime));
    }

    @Test
    public void anEmptyEditorAsksNothing() {
        EditText edit = KeyboardServiceTest.editor();
        LatinIME ime = KeyboardServiceTest.startOn(edit);
        ime.getInputView().findViewById(R.id.imageButton_logo).performClick();
        assertNotEquals(View.VISIBLE, ime.getInputView().stopLayout.getVisibility());
    }
}
