/*
 * Robolectric tests of the application's first start: seeding of the hot prompts, unpacking of the
 * main dictionary, and inserting and deleting a clipboard row. Work the app hands to TaskRunner is
 * awaited through flushTasks before the database is checked, and the dictionary file is polled
 * for.
 */
package ai.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.PromptItem;
import app.prompt.TaskRunner;
import app.util.FileCopier;

import data.ClipboardItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiAppTest {

    /** Waits until the tasks handed to TaskRunner so far have run. */
    static void flushTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.execute(done::countDown);
        // Fails the test if the queued countdown has not run within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void firstStartSeedsHotPromptsOnce() throws Exception {
        AiApp app = (AiApp) RuntimeEnvironment.getApplication();
        flushTasks();
        List<PromptItem> prompts = AiApp.getInstance().getPromptDao().getAll();
        // Four seeded prompts are expected. The first is titled "Fix grammar" with type "hot", and
        // its key is type plus title, "hot" + "Fix grammar" = "hotFix grammar".
        assertEquals(4, prompts.size());
        assertEquals("Fix grammar", prompts.get(0).title);
        assertEquals("hot", prompts.get(0).type);
        assertNotNull(app.getPromptDao().findByKey("hotFix grammar"));
        // This flag in settings_config marks the seeding as done.
        assertTrue(app.getSharedPreferences("settings_config", Context.MODE_PRIVATE)
                .getBoolean("config_key_init_database", false));

        // Deleting one row and starting again must leave 4 - 1 = 3 rows. With the flag set, a
        // second onCreate must not seed the prompts again.
        app.getPromptDao().deleteAll(prompts.subList(0, 1));
        app.onCreate();
        flushTasks();
        assertEquals(3, AiApp.getInstance().getPromptDao().getAll().size());
    }

    @Test
    public void firstStartUnpacksTheMainDictionary() throws Exception {
        RuntimeEnvironment.getApplication();
        // The dictionary appears in the background, so the test polls up to 100 times at 100 ms,
        // about ten seconds, before reading it.
        File dictionary = new File(FileCopier.getDataPath() + "main_e_en");
        for (int i = 0; i < 100 && !dictionary.exists(); i++) {
            Thread.sleep(100);
        }
        // The word must sit on a line of its own, between two newlines.
        assertTrue(new String(Files.readAllBytes(dictionary.toPath()), StandardCharsets.UTF_8).contains("\nhello\n"));
    }

    @Test
    public void clipboardTableKeepsRows() throws Exception {
        RuntimeEnvironment.getApplication();
        ClipboardItem item = new ClipboardItem("copied text");
        AiApp.getDatabase().clipboardDao().insert(item);
        List<ClipboardItem> rows = AiApp.getDatabase().clipboardDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("copied text", rows.get(0).text);

        // The row read back from the table is the one passed to delete, and the table must then be
        // empty.
        AiApp.getDatabase().clipboardDao().delete(rows.get(0));
        assertEquals(0, AiApp.getDatabase().clipboardDao().getAll().size());
    }
}
