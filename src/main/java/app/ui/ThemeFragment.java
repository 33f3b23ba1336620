/*
 * Fragment that shows theme groups parsed from the bundled theme config in a two-column grid with
 * a ThemeListAdapter. The selected keyboard layout id is kept in the static keyboardLayout.
 * loadLayoutPref rereads it on view creation, on resume and when the fragment becomes visible, and
 * the adapter is then notified to redraw. Spacing at the list ends depends on the subscription
 * state, which is read once in onCreate.
 */
package app.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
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
import app.theme.list.ThemeListAdapter;

import java.util.ArrayList;

public class ThemeFragment extends Fragment {
    /**
     * This field is static, so every instance shares it.
     */
    public static int keyboardLayout = 0;
    public boolean autoLoad = true;
    public SharedPreferences prefs;
    public SharedPreferences appPrefs;
    public ArrayList<ThemeGroup> themes;
    public boolean subscribed;

    public ThemeListAdapter adapter;
    public RecyclerView themeRecycler;

    public ThemeFragment() {
    }

    public final void loadLayoutPref() {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(AiApp.instance);
        }
        // The layout id is stored as a string with "19" as the default. A value that is not an
        // integer sets keyboardLayout to 0.
        String layoutStr = this.prefs.getString("pref_keyboard_layout_20110916", "19");
        try {
            keyboardLayout = Integer.valueOf(layoutStr);
        } catch (Exception e) {
            keyboardLayout = 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        this.subscribed = billing.SubscriptionUtil.isSubscribed();
        String configJson = ThemeUtils.readJsonFile("keyboard_theme_config_v1");
        // Any previous list is cleared before the new parse replaces it.
        if (this.themes != null) {
            this.themes.clear();
        }
        this.themes = ThemeUtils.parseThemeGroups(configJson);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.appPrefs = getContext().getSharedPreferences("ai.keyboard.ime.pref", Context.MODE_PRIVATE);

        loadLayoutPref();

        View view = inflater.inflate(R.layout.ai_fragment_theme, container, false);
        this.themeRecycler = view.findViewById(R.id.foto_recyclerview_theme);

        // The parse is redone only when onCreate left the list null or empty.
        if (this.themes == null || this.themes.size() == 0) {
            String configJson = ThemeUtils.readJsonFile("keyboard_theme_config_v1");
            if (this.themes != null) {
                this.themes.clear();
            }
            this.themes = ThemeUtils.parseThemeGroups(configJson);
        }

        if (this.themes != null && this.themes.size() != 0) {
            this.adapter = new ThemeListAdapter(this, this.themes);
            this.themeRecycler.setAdapter(this.adapter);

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new EmojiSpanSizeLookup(this));
            this.themeRecycler.setLayoutManager(layoutManager);

            // ThemeSpacingDecoration adds half of this spacing at the ends of the list.
            int spacing = getResources().getDimensionPixelSize(R.dimen.ai_main_recycler_view_space);
            this.themeRecycler.addItemDecoration(new ThemeSpacingDecoration(spacing));

            this.themeRecycler.setOnScrollListener(new PipPopupScrollListener(this));
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();

        loadLayoutPref();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadLayoutPref();
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds half the spacing above the first item for non-subscribers and below the last item for
     * everyone. For example, a space of 24 px gives 12 px. Nothing is added while the adapter is
     * null.
     */
    public final class ThemeSpacingDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public ThemeSpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (ThemeFragment.this.adapter != null) {
                if (!ThemeFragment.this.subscribed && position == 0) {
                    outRect.top = this.space / 2;
                }
                if (position == ThemeFragment.this.adapter.getItemCount() - 1) {
                    outRect.bottom = this.space / 2;
                }
            }
        }
    }
}
