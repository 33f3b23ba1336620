/*
 * These Robolectric tests drive the prompt screens: the recommended-prompt tabs, the favourites
 * list and the add/edit form. Each test clicks their views and then checks what the application's
 * prompt DAO holds. Stores and loads finish off the main thread, so the tests poll with await,
 * which sleeps and drains the main looper until a condition holds. All tests share that DAO, so
 * most read the stored count first and compare against it afterwards. Only the hot-tab test
 * expects a fixed count of four rows.
 */
package ai.keyboard.ime.ui.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.model.PromptItem;
import app.prompt.PromptAdapter;
import app.prompt.PromptRecommandFragment;
import app.prompt.RecommendedPrompt;
import dao.PromptItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptScreensTest {

    /** Runs the main thread while background work lands, until the condition holds or 5 s pass. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop is capped at 100 rounds of 50 ms, about five seconds. On timeout it returns
        // without failing, so the caller's next assertion is what reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling after each sleep delivers the callbacks that background work posted to the
            // main thread, so conditions that depend on UI updates can become true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the first attached fragment that is a PromptRecommandFragment, which the test treats
     * as the hot tab. Returns null when none is attached, which the caller asserts against.
     */
    static PromptRecommandFragment firstTab(PromptRecommandActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromptRecommandFragment) {
                return (PromptRecommandFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theHotTabShowsASeededFavouriteAsAddedAndAddStoresOne() throws Exception {
        PromptItemDao prompts = AiApp.instance.getPromptDao();
        // visible() attaches the window, so the fragments and their adapters go through their full
        // lifecycle.
        PromptRecommandActivity activity = Robolectric.buildActivity(PromptRecommandActivity.class).setup().visible().get();
        // Runs pending main-thread work, such as fragment transactions, before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PromptRecommandFragment hot = firstTab(activity);
        assertNotNull(hot);
        assertEquals(4, hot.adapter.getItemCount());
        // Waits until the store holds four rows before a row is bound, since the icon's state
        // depends on what is stored.
        await(() -> prompts.getAll().size() == 4);
        // The row is created and bound by hand with a bare FrameLayout as parent, so the check
        // does not depend on the RecyclerView laying out its children.
        RecyclerView.ViewHolder row = hot.adapter.createViewHolder(new FrameLayout(activity), hot.adapter.getItemViewType(0));
        hot.adapter.bindViewHolder(row, 0);
        ImageView add = ((PromptAdapter.PromptViewHolder) row).binding.addIcon;
        // The icon's drawable is set asynchronously, so the test waits for it before asking which
        // resource it was created from.
        await(() -> add.getDrawable() != null);
        assertEquals(R.drawable.ai_pb_added, shadowOf(add.getDrawable()).getCreatedFromResId());
        RecommendedPrompt first = (RecommendedPrompt) hot.adapter.items.get(0);
        // The store key is the tab joined to the title, e.g. tab "x" and title "Y" give "xY".
        // Deleting that row makes the following click an insert, not a no-op.
        prompts.deleteAll(Collections.singletonList(prompts.findByKey(first.tab + first.title)));
        add.performClick();
        // Clicking add on the no-longer-stored item should bring the count back to four.
        await(() -> prompts.getAll().size() == 4);
        assertNotNull(prompts.findByKey(first.tab + first.title));
    }

    @Test
    public void favouritesListTheStoredPromptsAndDeleteRemovesTheCheckedOne() throws Exception {
        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        // The expected count is read from the store itself rather than fixed, since other inserts
        // share the DAO.
        int stored = AiApp.instance.getPromptDao().getAll().size();
        // favorites stays null until the activity's load completes, hence the null check before
        // the size.
        await(() -> favourites.favorites != null && favourites.favorites.size() == stored);
        assertEquals(stored, favourites.adapter.getItemCount());
        // Select-all is clicked before the row. The later assertion of exactly one fewer row means
        // the row click must leave only the first favourite checked.
        favourites.binding.selectAllView.performClick();
        RecyclerView.ViewHolder row = favourites.adapter.createViewHolder(favourites.binding.recyclerView, favourites.adapter.getItemViewType(0));
        favourites.adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // The uId is captured before the delete, because the list entry may be gone afterwards.
        String checked = favourites.favorites.get(0).prompt.uId;
        favourites.binding.deleteView.performClick();
        await(() -> AiApp.instance.getPromptDao().getAll().size() < stored);
        // Exactly one row is removed, and its key no longer resolves.
        assertEquals(stored - 1, AiApp.instance.getPromptDao().getAll().size());
        assertEquals(null, AiApp.instance.getPromptDao().findByKey(checked));
    }

    @Test
    public void aDraggedFavouriteKeepsItsPlace() throws Exception {
        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        int stored = AiApp.instance.getPromptDao().getAll().size();
        await(() -> favourites.favorites != null && favourites.favorites.size() == stored);
        // The first favourite's uId is recorded before the move, so its new position can be
        // checked in the store.
        String first = favourites.favorites.get(0).prompt.uId;
        favourites.binding.selectAllView.performClick();
        // Calls the drag callback directly to move position 0 to 1, as a finished drag would,
        // without synthesising touch events.
        favourites.touchCallback.callback.onItemMove(0, 1);
        favourites.binding.cancelView.performClick();
        // Cancel is expected to persist the new order. getAll must then return rows in that order,
        // with the moved prompt at index 1.
        await(() -> first.equals(AiApp.instance.getPromptDao().getAll().get(1).uId));
        assertEquals(first, AiApp.instance.getPromptDao().getAll().get(1).uId);
    }

    @Test
    public void anEditedPromptKeepsItsPlaceAndARenamedOneReplacesTheOld() throws Exception {
        // Both prompts get the same sortOrder 7, so sortOrder alone cannot decide their order. The
        // final check shows whether the edited row keeps its place before "Later".
        PromptItem kind = new PromptItem(-1, "Kind", "Say it kindly:", "customer");
        kind.sortOrder = 7;
        AiApp.instance.getPromptDao().insert(kind);
        PromptItem later = new PromptItem(-1, "Later", "Say it later:", "customer");
        later.sortOrder = 7;
        AiApp.instance.getPromptDao().insert(later);
        // Passing the item as the "item" extra opens the form on that stored prompt rather than on
        // a blank one.
        AddPromptActivity edit = Robolectric.buildActivity(AddPromptActivity.class,
                new Intent().putExtra("item", kind)).setup().get();
        // Renaming changes the key from "customerKind" to "customerGentle", since the key is tab
        // plus title and the tab is "customer".
        edit.binding.promptTitleEdit.setText("Gentle");
        edit.binding.saveText.performClick();
        await(edit::isFinishing);
        assertNull(AiApp.instance.getPromptDao().findByKey("customerKind"));
        // The renamed row keeps the old sortOrder of 7 rather than getting a new one.
        assertEquals(7, AiApp.instance.getPromptDao().findByKey("customerGentle").sortOrder);
        List<String> order = new ArrayList<>();
        for (PromptItem prompt : AiApp.instance.getPromptDao().getAll()) {
            order.add(prompt.uId);
        }
        // "customerGentle" was stored after "customerLater", yet must come first, so its position
        // is inherited from the prompt it replaced.
        assertTrue(order.indexOf("customerGentle") < order.indexOf("customerLater"));
    }

    @Test
    public void savingWithAnEmptyTitleToastsAndStoresNothing() {
        // No await is used: the empty-title check and its toast happen synchronously on the click.
        AddPromptActivity activity = Robolectric.buildActivity(AddPromptActivity.class).setup().get();
        int before = AiApp.instance.getPromptDao().getAll().size();
        activity.binding.promptContentEdit.setText("Say it kindly:");
        activity.binding.saveText.performClick();
        assertEquals(activity.getString(R.string.prompt_title_not_empty), ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so nothing was inserted.
        assertEquals(before, AiApp.instance.getPromptDao().getAll().size());
    }

    @Test
    public void saveInsertsAndSavingTheSameTitleUpdates() throws Exception {
        AddPromptActivity activity = Robolectric.buildActivity(AddPromptActivity.class).setup().get();
        int before = AiApp.instance.getPromptDao().getAll().size();
        activity.binding.promptTitleEdit.setText("Kind");
        activity.binding.promptContentEdit.setText("Say it kindly:");
        activity.binding.saveText.performClick();
        // A successful save finishes the activity, which is the signal that the store completed.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // A second, blank form is saved with the same title "Kind" but new content.
        AddPromptActivity again = Robolectric.buildActivity(AddPromptActivity.class).setup().get();
        again.binding.promptTitleEdit.setText("Kind");
        again.binding.promptContentEdit.setText("Say it very kindly:");
        again.binding.saveText.performClick();
        await(again::isFinishing);
        List<PromptItem> all = AiApp.instance.getPromptDao().getAll();
        // The total grows by one, not two, and the content under "customerKind" is the second one.
        // So saving an existing title updates the row in place.
        assertEquals(before + 1, all.size());
        assertEquals("Say it very kindly:", AiApp.instance.getPromptDao().findByKey("customerKind").content);
    }
}
