/*
 * Fragment that lists local keyboard themes in a two-column grid and adds the selected downloaded
 * theme package when it is missing. onCreate reads the selected layout id into the static
 * selectedThemeId and builds the theme groups from the bundled config. onCreateView inflates the
 * list and attaches a ThemeAdapter. When the fragment becomes visible, setUserVisibleHint rereads
 * the id and calls refreshThemes, which may insert the package entry and then rebuilds the
 * adapter.
 */
package app.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeGroup;
import app.theme.ThemeUtils;
import app.theme.list.ThemeAdapter;
import app.util.AppSettings;
import app.util.AppUtils;
import app.util.LocalThemeCheck;

import java.util.ArrayList;

import theme.ThemeResources;

public class LocalThemeFragment extends Fragment {
    /**
     * This field is static, so every instance sees the same selected id.
     */
    public static int selectedThemeId = 0;
    public View rootView;

    public RecyclerView recyclerView;
    public ThemeAdapter adapter;
    public SharedPreferences prefs;
    public ArrayList themes;

    public final void refreshThemes() {
        if (this.themes != null) {
            // Ids in this range belong to a downloaded theme package
            if (selectedThemeId > 11000 && selectedThemeId < 20000) {
                // With one group, a new group holding the downloaded theme is put at index 0, but
                // only if its package is installed. A missing package leaves the list unchanged.
                if (this.themes.size() == 1) {
                    ThemeGroup themeGroup = new ThemeGroup();
                    themeGroup.name = AiApp.instance.getString(R.string.ai_group_name_down);

                    ArrayList<CustomThemeItem> itemList = new ArrayList<>();

                    String packageName = AppSettings.getCurrentThemePackageName();
                    if (LocalThemeCheck.isPackageInstalled(getContext(), packageName)) {
                        ThemeResources.Holder.INSTANCE.loadPackage(packageName);

                        CustomThemeItem item = new CustomThemeItem();
                        // Entries made for a theme package use backgroundType 3, the selected id
                        // as sortOrder and the package name in downloadUrl.
                        item.backgroundType = 3;
                        item.sortOrder = selectedThemeId;
                        item.downloadUrl = packageName;
                        itemList.add(item);
                        themeGroup.items = itemList;
                        this.themes.add(0, themeGroup);
                    }

                } else if (this.themes.size() == 2) {
                    ArrayList<CustomThemeItem> itemList = ((ThemeGroup) this.themes.get(0)).items;
                    int i = 0;

                    while (true) {
                        if (i >= itemList.size()) {

                            String packageName = AppSettings.getCurrentThemePackageName();
                            ThemeResources.Holder.INSTANCE.loadPackage(packageName);

                            CustomThemeItem item = new CustomThemeItem();
                            item.backgroundType = 3;
                            item.sortOrder = selectedThemeId;
                            item.downloadUrl = packageName;
                            ((ThemeGroup) this.themes.get(0)).items.add(item);
                            break;
                        } else if (itemList.get(i).sortOrder == selectedThemeId) {
                            // The theme is already listed, so this returns without rebuilding the
                            // adapter.
                            return;
                        } else {
                            i++;
                        }
                    }
                }
            }
            // The adapter and layout manager are replaced each time rather than notified, so a
            // newly inserted group or item is shown.
            if (this.themes != null && this.themes.size() != 0) {
                this.adapter = new ThemeAdapter(this, this.themes);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.refresh();
                // Each row has two spans, and LocalThemeSpanLookup gives view type 0 both of them.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setSpanSizeLookup(new LocalThemeSpanLookup(this));
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        selectedThemeId = AppUtils.readKeyboardLayoutId(this.prefs);

        // Themes are rebuilt here when missing or empty, while onCreateView below reloads them
        // only when null.
        if (this.themes == null || this.themes.size() == 0) {
            String json = ThemeUtils.readJsonFile("keyboard_theme_config_v1");
            this.themes = ThemeUtils.buildThemeGroups(getActivity(), json);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ai_theme_local, container, false);

        this.recyclerView = this.rootView.findViewById(R.id.recyclerview_foto_theme_local);

        if (this.themes == null) {
            String json = ThemeUtils.readJsonFile("keyboard_theme_config_v1");
            this.themes = ThemeUtils.buildThemeGroups(getActivity(), json);
        }

        if (this.themes != null && this.themes.size() != 0) {
            this.adapter = new ThemeAdapter(this, this.themes);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.refresh();
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            // Same span rule as in refreshThemes, applied through LocalThemeSpanSizeLookup.
            layoutManager.setSpanSizeLookup(new LocalThemeSpanSizeLookup(this));
            this.recyclerView.setLayoutManager(layoutManager);
        }
        
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // prefs may still be null if this runs before onCreate, so the application instance
            // supplies the preferences.
            if (this.prefs == null) {
                this.prefs = PreferenceManager.getDefaultSharedPreferences(AiApp.instance);
            }
            selectedThemeId = AppUtils.readKeyboardLayoutId(this.prefs);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            // Any throwable from refreshThemes is printed and not rethrown.
            try {
                refreshThemes();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
