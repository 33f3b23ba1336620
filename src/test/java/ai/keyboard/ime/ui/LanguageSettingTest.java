/*
 * Runs the language settings screen end to end against a local HTTP server that serves dictionary
 * files, started before each test with its URL written into preferences. Downloads finish off the
 * main thread, so tests poll with await, idling the main looper between checks, until the
 * foto_download_dicts list names the language. Saved state is checked in the preferences file as
 * reread from disk. A keyboard service is then started to check the first key row and the top
 * suggestion. After each test the server and any keyboard service are stopped.
 */
package ai.keyboard.ime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.LaunchTest;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.dict.DictDownloader;
import app.model.LocaleComparator;
import app.model.UsageRecord;
import app.util.RecencyComparator;
import com.android.inputmethod.latin.KeyboardServiceTest;
import com.android.inputmethod.latin.LatinIME;
import com.sun.net.httpserver.HttpServer;
import dictserver.DictServerStandIn;
import app.util.FileCopier;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which pointAt reads back from the server's
        // address.
        server = DictServerStandIn.start(0, new File("stubs/dictserver/dicts"));
        pointAt(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Shuts down any keyboard service the test started, so the next test begins without one.
        KeyboardServiceTest.stop();
    }

    /** Points the app's dictionary downloads at a server stand-in on this machine. */
    private static void pointAt(HttpServer server) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("dict_server_url", "http://localhost:" + server.getAddress().getPort() + "/dicts/").commit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, so about five seconds in all. It returns quietly on
        // timeout, so a timeout shows up only in the checks that follow. Idling runs callbacks
        // that downloads post to the main thread.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean installed(String language) {
        // An absent set counts as empty, so a language is installed only once it is listed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("foto_download_dicts", 0)
                .getStringSet("foto_dicts_had_download_list", new HashSet<>()).contains(language);
    }

    /** The preferences file as a new start of the app reads it from disk. */
    private static SharedPreferences reloaded(String name) throws Exception {
        // waitToFinish flushes pending apply() writes to disk. The preferences are then built by
        // reflection straight from the XML file, not from the context's cached instance, so the
        // result shows only what reached the disk.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        Constructor<?> load = Class.forName("android.app.SharedPreferencesImpl").getDeclaredConstructor(File.class, int.class);
        load.setAccessible(true);
        return (SharedPreferences) load.newInstance(new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/" + name + ".xml"), 0);
    }

    /** The keyboard started now begins with these keys, and typing the start of a word suggests it. */
    private static void assertKeysAndWord(String firstKeys, String typed, String word) {
        LatinIME ime = KeyboardServiceTest.startOn(KeyboardServiceTest.editor());
        StringBuilder firstRow = new StringBuilder();
        // Labels of the first firstKeys.length() keys are joined and compared; for example,
        // "qwertzuiop" checks the first ten keys.
        for (Keyboard.Key key : ime.getInputView().keyboardView.getKeyboard().getKeys().subList(0, firstKeys.length())) {
            firstRow.append(key.label);
        }
        assertEquals(firstKeys, firstRow.toString());
        for (char c : typed.toCharArray()) {
            // Each character is sent through onKey as a key press. The first suggested word must
            // then be the expected one.
            ime.onKey(c, null);
        }
        assertEquals(word, ime.getSuggestionStrip().getSuggestedWords().get(0).toString());
    }

    /** Taps the add row of a language that is not added yet, and returns that row's entry. */
    private static LocaleComparator add(LanguageSettingActivity languages, String locale) {
        int index = 0;
        // Linear search for the locale among the languages not yet added. A locale that is absent
        // runs the index past the end, and get throws IndexOutOfBoundsException.
        while (!locale.equals(languages.undownloadedSubtypes.get(index).subtype.getLocale())) {
            index++;
        }
        LocaleComparator entry = languages.undownloadedSubtypes.get(index);
        RecyclerView.ViewHolder row = languages.adapter.createViewHolder(languages.recyclerView, 1);
        // The row's adapter position is the number of available languages plus 2 plus its index,
        // since the available rows and two more rows come first. With one available language and
        // index 0, that is position 3.
        languages.adapter.bindViewHolder(row, languages.availableSubtypes.size() + 2 + index);
        ((LanguageSettingActivity.SubtypeViewHolder) row).itemContainer.performClick();
        return entry;
    }

    @Test
    public void anAddedLanguageWithItsLayoutReachesTheKeyboard() throws Exception {
        LaunchTest.enableKeyboard(RuntimeEnvironment.getApplication());
        LanguageSettingActivity languages = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        // The adapter is set only after loading finishes, so the test waits for it before using
        // any rows.
        await(() -> languages.adapter != null);
        assertNotNull(languages.adapter);
        // The first visit installs the bundled dictionary of the keyboard's language.
        await(() -> installed("en"));
        assertTrue(new File(FileCopier.getDataPath() + "main_e_en").length() > 0);
        LocaleComparator germanRow = add(languages, "de");
        await(() -> installed("de"));
        assertTrue(installed("de"));
        // An installed dictionary is saved, not only held in memory.
        assertTrue(reloaded("foto_download_dicts").getStringSet("foto_dicts_had_download_list", null).contains("de"));
        // The listener opens the layout dialog for German. Choosing the second radio button and OK
        // must store de:qwertz in custom_input_styles.
        new LanguageDialogClickListener(languages.adapter, germanRow).onClick(null);
        Dialog layouts = ShadowDialog.getLatestDialog();
        ((RadioButton) layouts.findViewById(R.id.rb_foto_language_dialog_2)).setChecked(true);
        layouts.findViewById(R.id.tv_foto_language_dialog_ok).performClick();
        assertTrue(languages.prefs.getString("custom_input_styles", "").contains("de:qwertz"));
        // Turning English off makes German the keyboard's language.
        LocaleComparator english = languages.availableSubtypes.get(0);
        // Disabling English must move current_subtype_locale to German.
        LanguageSettingActivity.SubtypeAdapter.setSubtypeEnabled(languages.adapter, false, english);
        assertEquals("de", languages.prefs.getString("current_subtype_locale", null));
        // German, the one language in use, can't be turned off; its row recycled for English turns
        // English on again.
        RecyclerView.ViewHolder recycled = languages.adapter.createViewHolder(languages.recyclerView, 1);
        LanguageSettingActivity.SubtypeViewHolder checks = (LanguageSettingActivity.SubtypeViewHolder) recycled;
        // One holder is bound to two rows in turn, offset by 1 for the row before the available
        // list. German is the only enabled language, so its row must not be clickable. Rebinding
        // to English must make the row clickable again, so binding resets the state instead of
        // keeping the earlier one.
        languages.adapter.bindViewHolder(recycled, 1 + languages.availableSubtypes.indexOf(germanRow));
        assertFalse(checks.itemContainer.isClickable());
        languages.adapter.bindViewHolder(recycled, 1 + languages.availableSubtypes.indexOf(english));
        assertTrue(checks.itemContainer.isClickable());
        checks.itemContainer.performClick();
        // Clicking the English row turns English back on with rank 1.
        assertEquals(1, english.rank);
        // A bundled dictionary, once unpacked, is saved too.
        add(languages, "es");
        await(() -> installed("es"));
        assertTrue(reloaded("foto_download_dicts").getStringSet("foto_dicts_had_download_list", null).contains("es"));

        // German's layout must put qwertzuiop first, and typing "ha" must suggest "hallo".
        assertKeysAndWord("qwertzuiop", "ha", "hallo");
    }

    @Test
    public void languagesAndTheirUseSortConsistently() {
        LocaleComparator named = new LocaleComparator();
        named.locale = "English";
        LocaleComparator unnamed = new LocaleComparator();
        // Comparing in either order must give opposite signs, so the comparator stays symmetric
        // when one entry has no locale name.
        assertEquals(-Integer.signum(named.compare(named, unnamed)), Integer.signum(named.compare(unnamed, named)));
        // Records with equal counts must compare as equal, whatever their locales.
        assertEquals(0, new RecencyComparator().compare(new UsageRecord("en_US", 5), new UsageRecord("de", 5)));
    }

    @Test
    public void russianAsTheCurrentLanguageHasCyrillicKeysAndWords() throws Exception {
        LaunchTest.enableKeyboard(RuntimeEnvironment.getApplication());
        // The default locale is process-wide. The finally block restores it even if the wait
        // throws, so later tests run under the usual locale.
        Locale system = Locale.getDefault();
        try {
            // A phone in Russian: the language screen's first visit makes Russian the current language.
            Locale.setDefault(new Locale("ru", "RU"));
            Robolectric.buildActivity(LanguageSettingActivity.class).setup();
            await(() -> installed("ru"));
        } finally {
            Locale.setDefault(system);
        }
        // The Cyrillic first row has twelve keys, and typing "пр" must suggest "привет".
        assertKeysAndWord("йцукенгшщзхъ", "пр", "привет");
    }

    @Test
    public void aLanguageAddedOfflineDownloadsWhenTheScreenOpensOnline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With a null active network the app sees no connection, so downloadDict must not install
        // fi.
        shadowOf(network).setActiveNetworkInfo(null);
        DictDownloader.downloadDict(app, "fi");
        assertFalse(installed("fi"));
        // With the network back, opening the language screen must pick up the earlier fi request
        // and install it.
        shadowOf(network).setActiveNetworkInfo(online);
        LaunchTest.enableKeyboard(app);
        Robolectric.buildActivity(LanguageSettingActivity.class).setup();
        await(() -> installed("fi"));
        assertTrue(new File(FileCopier.getDataPath() + "main_fi").length() > 0);
    }

    @Test
    public void aRefusedDownloadIsTriedAgainLater() throws Exception {
        File bad = Files.createTempDirectory("dicts").toFile();
        // This second server serves a main_it.dict that holds plain text instead of dictionary
        // data. The wait ends when it must have left the downloading list without being installed.
        Files.write(new File(bad, "main_it.dict").toPath(), "not the list\n".getBytes());
        HttpServer badServer = DictServerStandIn.start(0, bad);
        pointAt(badServer);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences dicts = app.getSharedPreferences("foto_download_dicts", 0);
        try {
            DictDownloader.downloadDict(app, "it");
            await(() -> !dicts.getStringSet("foto_dicts_downloading_list", new HashSet<>()).contains("it"));
        } finally {
            // Stopped in finally, so a failed wait still frees the server's port.
            badServer.stop(0);
        }
        assertFalse(installed("it"));
        // Pointing back at the working server, a second request must succeed, so the earlier
        // failure must not block a retry.
        pointAt(server);
        DictDownloader.downloadDict(app, "it");
        await(() -> installed("it"));
        assertTrue(new File(FileCopier.getDataPath() + "main_it").length() > 0);
    }
}
