/*
 * Tests the theme store screens: the themes tab, the local tab, a theme's detail screen and a
 * group's more screen. A tap applies a theme by storing the tapped item's sortOrder under
 * KEYBOARD_THEME_KEY. Tests that expect this first enable the keyboard and set it as the default
 * input method. Without that, the tap opens the activation window instead. Rows are made by
 * creating and binding view holders by hand, and fragments are found after idling the main looper.
 */
package ai.keyboard.ime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.LaunchTest;
import app.theme.list.ThemeListAdapter;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.theme.ThemeRepository;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import app.ui.LocalThemeFragment;
import app.ui.ThemeFragment;
import com.android.inputmethod.keyboard.KeyboardDefaults;
import theme.ThemeResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    /**
     * Idling lets the fragment transactions run first. The first ThemeFragment is then taken, and
     * get() throws if none is attached.
     */
    static ThemeFragment themesTab(MainActivity store) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ThemeFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeFragment).findFirst().get();
    }

    /** Binds each row of the themes tab and returns the n-th whose view takes clicks. */
    static View clickable(ThemeListAdapter rows, RecyclerView parent, int n) {
        // Rows without click listeners are skipped, and n counts only rows that take clicks. The
        // method returns null when fewer than n+1 such rows exist.
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(parent, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            // n-- checks first and then decrements. With n 1, the first clickable row checks 1 and
            // leaves n at 0; the second checks 0 and is returned.
            if (holder.itemView.hasOnClickListeners() && n-- == 0) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void theThemesTabListsTheGroupsAndATapAppliesATheme() {
        Context app = RuntimeEnvironment.getApplication();
        LaunchTest.enableKeyboard(app);
        // Setting DEFAULT_INPUT_METHOD to the app's LatinIME makes the keyboard the selected one,
        // not only an enabled one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        MainActivity store = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeFragment themes = themesTab(store);
        assertEquals(2, themes.themes.size());
        clickable(themes.adapter, themes.themeRecycler, 1).performClick();
        String after = PreferenceManager.getDefaultSharedPreferences(app).getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null);
        // The second clickable row must be item 1 of the first group, and that item's sortOrder
        // must become the stored theme.
        assertEquals(String.valueOf(themes.themes.get(0).items.get(1).sortOrder), after);
    }

    @Test
    public void beforeTheKeyboardIsSetUpATapAsksToActivateIt() {
        MainActivity store = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeFragment themes = themesTab(store);
        shadowOf(store).clearNextStartedActivities();
        clickable(themes.adapter, themes.themeRecycler, 1).performClick();
        // The activation window is read from the application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeyboardPipInfoWindowActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLocalTabListsTheThemesOnThisDevice() {
        MainActivity store = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LocalThemeFragment local = (LocalThemeFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalThemeFragment).findFirst().get();
        // The local tab must list more rows than there are preset themes.
        assertTrue(local.adapter.getItemCount() > ThemeRepository.InstanceHolder.instance.getPresetThemes().size());
    }

    @Test
    public void aPackageThemeFromTheLocalTabIsAppliedAndItsRemovalFallsBack() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo ocean = new PackageInfo();
        ocean.packageName = "com.fotoable.keyboard.ocean";
        shadowOf(app.getPackageManager()).installPackage(ocean);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Layout 12001 from the ocean package is the active theme before the store opens.
        prefs.edit().putString(KeyboardDefaults.KEYBOARD_THEME_KEY, "12001")
                .putString("current_theme_package_name", ocean.packageName).commit();
        MainActivity store = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LocalThemeFragment local = (LocalThemeFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalThemeFragment).findFirst().get();
        // Marks the local tab as visible to the user before its rows are bound.
        local.setUserVisibleHint(true);
        FrameLayout parent = new FrameLayout(store);
        // Row 3 must be a built-in theme. Tapping it clears the loaded package resources and
        // stores an empty package name, so a later removal of the package leaves this theme in
        // place.
        HomeTest.tile(local.adapter, parent, 3).itemView.performClick();
        assertNull(ThemeResources.Holder.INSTANCE.resources);
        // A built-in theme forgets the package, so the package's removal leaves it.
        assertEquals("", prefs.getString("current_theme_package_name", null));
        // Row 1 must be the ocean package's theme. Its resources must come from that package's
        // context, and the stored theme returns to 12001.
        HomeTest.tile(local.adapter, parent, 1).itemView.performClick();
        assertEquals(ocean.packageName, ThemeResources.Holder.INSTANCE.resources.context.getPackageName());
        assertEquals("12001", prefs.getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null));
        // This time a real broadcast is sent. Idling delivers it to the receiver the app
        // registered, which must drop the resources and fall back to 19.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + ocean.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ThemeResources.Holder.INSTANCE.resources);
        assertEquals("19", prefs.getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null));
    }

    @Test
    public void theDetailsDownloadOpensTheStoreForThePackage() {
        Bundle data = new Bundle();
        // The image points to a file that is not there; the download URL carries the package id
        // the check looks for.
        data.putString("theme_big_image_url", "file:///nonexistent/theme_ocean.png");
        data.putString("theme_download_url", "https://play.example/store/apps/details?id=com.fotoable.keyboard.ocean");
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("bundle_data_name", data)).setup().get();
        detail.findViewById(R.id.show_keyboard_theme_downloadview).performClick();
        Intent store = shadowOf(detail).getNextStartedActivity();
        // The download button must start an activity whose data string holds the package id from
        // the download URL.
        assertTrue(store.getDataString().contains("com.fotoable.keyboard.ocean"));
    }

    @Test
    public void aGroupsMoreScreenListsItsThemesAndATapAppliesOne() {
        Context app = RuntimeEnvironment.getApplication();
        LaunchTest.enableKeyboard(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        ThemeFragment themes = themesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A copy of group 1's items is passed to the more screen as a parcelable list, along with
        // the group's name.
        ArrayList<CustomThemeItem> group = new ArrayList<>(themes.themes.get(1).items);
        ThemeMoreActivity more = Robolectric.buildActivity(ThemeMoreActivity.class, new Intent()
                .putExtra("groupName", themes.themes.get(1).name).putParcelableArrayListExtra("themes", group)).setup().get();
        RecyclerView grid = more.findViewById(R.id.recyclerview_foto_theme_more);
        // The grid must hold one cell per theme passed in.
        assertEquals(group.size(), grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(1));
        grid.getAdapter().bindViewHolder(cell, 1);
        cell.itemView.performClick();
        // Tapping cell 1 must store that item's sortOrder as the keyboard theme.
        assertEquals(String.valueOf(group.get(1).sortOrder), PreferenceManager.getDefaultSharedPreferences(app)
                .getString(KeyboardDefaults.KEYBOARD_THEME_KEY, null));
    }
}
