/*
 * Hosts the keyboard's main settings screen. onCreate wires a navigation drawer, a two-page theme
 * ViewPager and a banner that guides the user to enable and select this input method, then
 * prepares theme config files and one-time preference flags. refreshKeyboardState runs on creation
 * and on each window focus change; it asks the system whether this IME is enabled and default, and
 * shows the banner unless both hold. The banner button uses the same two checks to open either
 * system input settings or the input method picker. onNewIntent reuses the running activity to
 * reopen the drawer or switch pages from intent extras.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.AboutActivity;
import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.PreviewKeyboardInTabEmojiActivity;
import ai.keyboard.ime.SettingsActivity;
import ai.keyboard.ime.emoji.EmojisFragment;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.ui.handlers.PreferenceHelper;
import support.ImeStatusChecker;
import app.theme.ThemeUtils;
import app.ui.LocalThemeFragment;
import app.ui.NoOpPageChangeListener;
import app.ui.SoundPickerFragment;
import app.ui.ThemeFragment;
import app.util.AppSettings;
import app.util.AppUtils;
import app.util.KeyboardSetupHelper;
import app.util.LanguageConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

// MainActivity shell: settings drawer, IME enable/select state, theme pagers.
public class MainActivity extends AppCompatActivity
{
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout keyboardPipLayout;

    /**
     * String resource ids for the tab labels. Their order must match the order pages are added to
     * the adapter in onCreate: index 0 is ThemeFragment and index 1 is LocalThemeFragment.
     */
    public int[] tabTitleIds = { R.string.ai_choose_second_item_theme,R.string.ai_choose_second_item_local };
    public EmojisFragment emojisFragment;
    public SharedPreferences preferences;
    public InputMethodInfo inputMethodInfo;
    public MainActivity activity;
    /**
     * Created when the activity is constructed, so its posted runnables run on the main thread,
     * where views may be touched.
     */
    public Handler handler = new Handler();
    public InputMethodManager inputMethodManager;
    /**
     * Cached results of the last system query. refreshKeyboardState and the banner button both
     * overwrite them, so they are only as fresh as the last call to either.
     */
    public boolean imeEnabled = false;
    public boolean imeSelected = false;



    /**
     * Fetches the input method manager again on each call and queries it live, because the user
     * can change IME settings in another screen while this one is in the background.
     */
    public final void refreshKeyboardState() {
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (ImeStatusChecker.isImeEnabled(this, inputMethodManager)) {
            imeEnabled = true;
        } else {
            imeEnabled = false;
            imeSelected = false;
        }
        // imeSelected is decided here alone. The assignment in the disabled branch above is always
        // overwritten by this check.
        if (ImeStatusChecker.isImeDefault(this, inputMethodManager)) {
            imeSelected = true;
        } else {
            imeSelected = false;
        }

        if (imeEnabled) {
            // Only the enabled-and-default case hides the banner and marks the first page as
            // shown. Every other combination leaves the banner visible and the flag false.
            if (imeSelected) {
                keyboardPipLayout.setVisibility(View.GONE);
                LanguageConfig.firstPageShown = true;
                return;
            }

            // A true first_setup_is_over is consumed here. It is reset to false before posting, so
            // later focus changes do not reopen the picker until something sets it true again.
            if (preferences.getBoolean("first_setup_is_over", false)) {
                PreferenceHelper.putPreference(preferences,"first_setup_is_over", false);
                // The picker is posted 100 ms later rather than shown directly inside this focus
                // callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardSetupHelper.showInputMethodPicker(MainActivity.this, preferences, inputMethodManager);
                    }
                }, 100);

            }
            LanguageConfig.firstPageShown = false;
            keyboardPipLayout.setVisibility(View.VISIBLE);

        } else {
            LanguageConfig.firstPageShown = false;
            keyboardPipLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on both gaining and losing focus, so returning from system IME settings or the picker
     * dialog updates the banner. Exceptions are logged so a failing check does not crash the
     * screen.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            refreshKeyboardState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press only closes an open drawer. Otherwise the activity finishes after
        // starting DummyActivity.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            super.onBackPressed();
            startActivity(new Intent(this, DummyActivity.class));
            finish();
        }
    }


    /**
     * Serves pages from two parallel raw lists that the caller fills after construction. titles
     * must have an entry at every index fragments has, since getCount looks only at fragments and
     * getPageTitle indexes titles by the same position.
     */
    public static final class FragmentTabAdapter extends FragmentPagerAdapter
    {
        public final ArrayList fragments;
        public final ArrayList titles;

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence)this.titles.get(position);
        }

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }
    }



    /**
     * Opens the preview activity with fixed toggle extras. Passing 0 for both animations to
     * overridePendingTransition makes the switch happen without a transition.
     */
    public final void openKeyboardPreview() {
        Intent intent = new Intent(this, PreviewKeyboardInTabEmojiActivity.class);
        intent.putExtra("toggle_action", 100);
        intent.putExtra("toggle_extra", 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }




    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.resources_choose_activity);
        // fragment_position picks the first page. It defaults to 0 and is applied to the pager
        // after the adapter is set.
        if (getIntent() != null) {
            this.startPosition = getIntent().getIntExtra("fragment_position", 0);
        }
        this.activity = this;
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        preferences = getSharedPreferences("ai.keyboard.ime.pref", MODE_PRIVATE);
        inputMethodInfo = ImeStatusChecker.findInputMethodInfo(inputMethodManager, getPackageName());
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Set up the ActionBar.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        keyboardPipLayout = (LinearLayout) findViewById(R.id.activate_keyboard_pip);
        final Button activateImeBtn = (Button)findViewById(R.id.activate_keyboard_pip_btn);
        activateImeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Re-queries both states on each click. Unlike refreshKeyboardState it does not
                // touch the banner, which is updated on the next focus change.
                if (ImeStatusChecker.isImeEnabled(MainActivity.this, inputMethodManager)){
                    // IME already enabled

                    imeEnabled = true;
                } else {
                    // IME not enabled
                    imeEnabled = false;
                }

                if (ImeStatusChecker.isImeDefault(MainActivity.this, inputMethodManager)) {
                    //IME already selected
                    imeSelected = true;
                } else {
                    imeSelected = false;
                }

                // Enabled but not default opens the picker, and disabled opens system input
                // settings. Enabled and default does nothing.
                if (imeEnabled) { // if current keyboard enabled
                    if (!imeSelected) { // if current keyboard not selected
                        KeyboardSetupHelper.showInputMethodPicker(MainActivity.this, preferences, inputMethodManager);
                    }
                } else { // if current keyboard not enabled
                    KeyboardSetupHelper.openInputMethodSettings(MainActivity.this, preferences);
                }
            }
        });
        // Empty listener so that clicks on the activation layout are consumed.
        findViewById(R.id.activate_keyboard_pip).setOnClickListener(new MainActivityEmptyClickListener());
        // Run here so the banner starts in the right state before the first focus change arrives.
        refreshKeyboardState();
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        navigationView = (NavigationView)findViewById(R.id.nav_view);

        // The older config file name is removed on every start when present, leaving only the v1
        // file handled below.
        String v1jsonPath = ThemeUtils.getFilesDirPath()+"/keyboard_theme_config.json";
        File v1f = new File(v1jsonPath);
        if (v1f.exists()) {
            v1f.delete();
        }


        String jsonPath = ThemeUtils.getFilesDirPath()+"/keyboard_theme_config_v1.json";
        File f = new File(jsonPath);
        // The bundled config is copied only when absent, so an existing file in the files
        // directory is never overwritten.
        if (!f.exists()) {
            AssetManager assets = AiApp.instance.getAssets();
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = assets.open("keyboard_theme_config_v1.json");
                out = new FileOutputStream(ThemeUtils.getFilesDirPath()+"/keyboard_theme_config_v1.json");
                // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the bytes
                // actually read are written.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Nulling each stream after a normal close tells the finally block it needs no
                // second close.
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed, so the next start copies the asset again.
                f.delete();
            }  finally {
                // Closes only streams left open by an exception. Each close has its own try, so
                // one failing close does not skip the other.
                if (in!=null)
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (out!=null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }




        if (navigationView != null) {
            // The no-ads drawer entry is hidden once the remove-ad mark is set.
            if (AppSettings.isRemoveAdMarkSet()) {
                navigationView.getMenu().findItem(R.id.foto_nav_no_ads).setVisible(false);
            }
            navigationView.setNavigationItemSelectedListener(new NavigationItemListener(MainActivity.this));

            View headerLayout = navigationView.getHeaderView(0);
            TextView versionText = (TextView) headerLayout.findViewById(R.id.nav_head_text);
            // The header label joins the IME name with a fixed version suffix.
            versionText.setText(getString(R.string.english_ime_name) + "(V1.2.9)"); }
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        // Keeps up to three pages on each side alive. That is more than the two pages added, so
        // neither fragment is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(fm);
        ThemeFragment themesFragment = new ThemeFragment();
        LocalThemeFragment localThemesFragment = new LocalThemeFragment();
        SoundPickerFragment soundPickerFragment = new SoundPickerFragment();
        emojisFragment = new EmojisFragment();
        // Each fragment is added together with its title so both lists stay aligned by index.
        tabAdapter.fragments.add(themesFragment);
        tabAdapter.titles.add(getString(this.tabTitleIds[0]));
        tabAdapter.fragments.add(localThemesFragment);
        tabAdapter.titles.add(getString(this.tabTitleIds[1]));
        viewPager.setAdapter(tabAdapter);
        // A startPosition outside 0..1 is clamped by ViewPager to the nearest existing page.
        viewPager.setCurrentItem(startPosition);

        NoOpPageChangeListener pageChangeListener = new NoOpPageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        // A custom tab view is inflated for each title id, in the same order as the adapter pages.
        for (int titleId : tabTitleIds) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.ai_item_tab);
            ((TextView)tab.getCustomView()).setText(titleId);
            tabLayout.addTab(tab);
        }
        tabLayout.setupWithViewPager(viewPager);
        // Drawer entries keyed by their titles.
        menuItems.put(getString(R.string.ai_choose_first_page_themes), new TabItem());
        // Each TabItem pairs an action type with an optional activity class. The themes entry
        // above uses the no-argument form, which gives type 3.
        menuItems.put(getString(R.string.ai_choose_first_page_language), new TabItem(2, null));
        menuItems.put(getString(R.string.ai_choose_first_page_about_us), new TabItem(1, AboutActivity.class));
        menuItems.put(getString(R.string.ai_choose_first_page_setting), new TabItem(1, SettingsActivity.class));
        menuItems.put(getString(R.string.item_remove_ad), new TabItem(5, null));
        // These two flags are only ever written as true, and only when not already set.
        if (!preferences.getBoolean("hasOpenSettingsActivity", false)) {
            PreferenceHelper.putPreference(preferences,"hasOpenSettingsActivity", true);
        }

        if (!preferences.getBoolean("LANGAGEStatisticalDataDefaultLauncher", false)) {
            PreferenceHelper.putPreference(preferences,"LANGAGEStatisticalDataDefaultLauncher", true);
        }
        Intent intent = getIntent();
        // A launch carrying firstPageFlagKey opens the drawer at once. onNewIntent does the same
        // for intents delivered later.
        if (intent != null && intent.getBooleanExtra(LanguageConfig.firstPageFlagKey, false)) {
            try {
                drawerLayout.openDrawer(GravityCompat.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A missing key reads as 262, so a fresh install and a stored 262 both set
        // user_need_prompt_rate.
        int storedVersion = preferences.getInt("current_keyboard_version", 262);
        if (storedVersion == 262) {
            PreferenceHelper.putPreference(preferences,"user_need_prompt_rate", true);
        }
        Context context = AiApp.instance;
        PackageManager packageManager = context.getPackageManager();
        int currentVersionCode;
        try {
            currentVersionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            currentVersionCode = 0;
        }
        // The version code divided by 10 is stored only when larger. For example, code 2650 gives
        // 265 > 262, so 265 is saved and later starts no longer hit the 262 case. A failed lookup
        // yields 0, which never updates the value.
        if (currentVersionCode / 10 > storedVersion) {
            preferences.edit().putInt("current_keyboard_version", currentVersionCode / 10).apply();
        }


        // Runs once per install: plugin_data_collect is set after the try whether or not the read
        // throws. The path is under public DCIM when external storage is mounted, otherwise under
        // an app-private Download directory.
        if (!preferences.getBoolean("plugin_data_collect", false)) {
            try {
                String sdCard = "";
                File file;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
                    file = new File(sdCard);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    sdCard = sdCard+"/.ExampleKeyboardPlugins";
                } else {
                    file =getDir("Download", Context.MODE_WORLD_READABLE);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    sdCard =file.getAbsolutePath()+ "/.ExampleKeyboardPlugins";
                }
                if (sdCard != null) {
                    if (new File(sdCard).exists()) {
                        FileInputStream inputStream = new FileInputStream(sdCard);
                        // The buffer size comes from available(). Decoding falls back to the
                        // platform default charset if UTF-8 is rejected.
                        int length = inputStream.available();
                        byte[] buffer = new byte[length];
                        inputStream.read(buffer);
                        String encoding = "UTF-8";
                        AppUtils.checkCharset(encoding);
                        String htmlM = null;
                        try {
                            htmlM = new String(buffer, 0, length, encoding);
                        } catch (UnsupportedEncodingException e) {
                            htmlM = new String(buffer, 0, length);
                        }
                        inputStream.close();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            PreferenceHelper.putPreference(preferences, "plugin_data_collect", true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sets first_popup_activate_theme on every destroy, including ones caused by configuration
        // changes.
        PreferenceHelper.putPreference(preferences,"first_popup_activate_theme",true);
    }

    /**
     * Set from fragment_position in both onCreate and onNewIntent.
     */
    public int startPosition = 0;
    /**
     * Filled in onCreate. Keys are localized strings, so a lookup must use text from the same
     * resource and locale.
     */
    public HashMap<CharSequence, TabItem> menuItems = new HashMap<CharSequence, TabItem>();
    public int tabIndex = 0;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles intents delivered to the running instance. The ActiveEmoji check runs last, so
        // it overrides fragment_position and lands on page 1.
        if (intent.getBooleanExtra(LanguageConfig.firstPageFlagKey, false)) {
            try {
                drawerLayout.openDrawer(GravityCompat.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing fragment_position resets the pager to page 0 without animation, rather than
        // keeping the current page.
        startPosition = intent.getIntExtra("fragment_position", 0);
        if (startPosition != 0) {
            viewPager.setCurrentItem(startPosition, false);
        } else {
            viewPager.setCurrentItem(0, false);
        }

        if (intent.getBooleanExtra("ActiveEmoji", false)) {
            viewPager.setCurrentItem(1, false);
            if (emojisFragment != null) {
                emojisFragment.refreshEmojisStat();
            }
        }

    }

    /**
     * Drawer entry descriptor: an action type plus an optional activity to start. The two-argument
     * form sets both, and the no-argument form sets type 3 and leaves the class null.
     */
    public final class TabItem {
        public int actionType;
        public Class targetActivity;

        public TabItem (int type, Class activity) {
            actionType = type;
            targetActivity = activity;
        }

        public TabItem() {
            actionType = 3;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
