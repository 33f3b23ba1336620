package ai.keyboard.ime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import ai.keyboard.ime.LaunchTest;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.dict.DictDownloader;
import app.model.LocaleComparator;
import com.sun.net.httpserver.HttpServer;
import dictserver.DictServerStandIn;
import app.util.FileCopier;
import app.util.InputMethodUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @Test
    public void theKeyboardsLanguagesAreListedAndOneIsEnabledWithItsLayout() throws Exception {
        LaunchTest.enableKeyboard(RuntimeEnvironment.getApplication());
        LanguageSettingActivity languages = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        for (int i = 0; i < 100 && languages.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(languages.adapter);
        // The first visit installs the bundled dictionary of the keyboard's language.
        SharedPreferences dicts = languages.getSharedPreferences("foto_download_dicts", 0);
        for (int i = 0; i < 100 && !dicts.getStringSet("foto_dicts_had_download_list", new HashSet<>()).contains("en"); i++) {
            Thread.sleep(50);
        }
        assertTrue(dicts.getStringSet("foto_dicts_had_download_list", new HashSet<>()).contains("en"));
        assertTrue(new File(FileCopier.getDataPath() + "main_e_en").length() > 0);
        List<LocaleComparator> all = new ArrayList<>(languages.availableSubtypes);
        all.addAll(languages.undownloadedSubtypes);
        LocaleComparator english = all.stream().filter(l -> "en_US".equals(l.subtype.getLocale())).findFirst().get();
        LanguageSettingActivity.SubtypeAdapter.setSubtypeEnabled(languages.adapter, true, english);
        assertTrue(languages.prefs.getStringSet("subtype_local_set", null).contains("en_US"));
        assertEquals(1, english.rank);
        new LanguageDialogClickListener(languages.adapter, english).onClick(null);
        Dialog layouts = ShadowDialog.getLatestDialog();
        ((RadioButton) layouts.findViewById(R.id.rb_foto_language_dialog_2)).setChecked(true);
        layouts.findViewById(R.id.tv_foto_language_dialog_ok).performClick();
        assertEquals("QWERTZ", english.label);
        assertTrue(languages.prefs.getString("custom_input_styles", "").contains("en_US:qwertz"));
        // The only language in use can't be turned off.
        assertFalse(InputMethodUtils.hasMultipleUsedLocales(languages, languages.enabledLocales));
    }

    @Test
    public void aLanguageWithoutABundledDictionaryDownloadsItFromTheServer() throws Exception {
        HttpServer server = DictServerStandIn.start(0, new File("stubs/dictserver/dicts"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("dict_server_url", "http://localhost:" + server.getAddress().getPort() + "/dicts/").commit();
            DictDownloader.downloadDict(app, "de");
            SharedPreferences dicts = app.getSharedPreferences("foto_download_dicts", 0);
            for (int i = 0; i < 100 && !dicts.getStringSet("foto_dicts_had_download_list", new HashSet<>()).contains("de"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(dicts.getStringSet("foto_dicts_had_download_list", new HashSet<>()).contains("de"));
            assertTrue(new File(FileCopier.getDataPath() + "main_de").length() > 0);
        } finally {
            server.stop(0);
        }
    }
}
