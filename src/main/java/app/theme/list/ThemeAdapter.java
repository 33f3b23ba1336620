/*
 * Lists the local theme groups as a flat mix of title strings and theme items, and applies a
 * tapped theme to the keyboard. The constructor leaves the rows empty, so refresh must run before
 * anything appears. The chosen theme is held in the static LocalThemeFragment.selectedThemeId.
 * Each bind compares it with a theme's sortOrder, and each click updates it.
 */
package app.theme.list;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeGroup;
import app.theme.ThemeUtils;
import app.ui.LocalThemeFragment;
import app.ui.ViewSwitcher;
import app.util.AppSettings;

import com.android.inputmethod.keyboard.KeyboardDefaults;
import com.android.inputmethod.keyboard.KeyboardViewCleaner;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeResources;

/**
 * The local themes: each group's title (type 0, a whole row), then its themes (type 1); a tap on a
 * theme makes it the keyboard's.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LocalThemeFragment fragment;
    public final List<?> groups;
    private final List<Object> rows = new ArrayList<>();

    public ThemeAdapter(LocalThemeFragment fragment, ArrayList<?> groups) {
        this.fragment = fragment;
        this.groups = groups;
    }

    /** Lists the groups' titles and themes anew. */
    public void refresh() {
        // Clearing first keeps repeated refreshes from duplicating rows.
        rows.clear();
        for (Object group : groups) {
            // Each group is cast to ThemeGroup, so an element of any other type throws here.
            rows.add(((ThemeGroup) group).name);
            rows.addAll(((ThemeGroup) group).items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.ai_theme_selection_title : R.layout.ai_resource_list_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((TextView) holder.itemView.findViewById(R.id.tv_foto_theme_selection_title)).setText((String) row);
            return;
        }
        final CustomThemeItem theme = (CustomThemeItem) row;
        ((TextView) holder.itemView.findViewById(R.id.tv_resource_name)).setText(theme.previewUrl);
        holder.itemView.setSelected(theme.sortOrder == LocalThemeFragment.selectedThemeId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeResources themeResources = ThemeResources.Holder.INSTANCE;
                // A theme with backgroundType 3 first needs its package's resources loaded. Any
                // other type only drops the loaded package resources, then both paths go on to the
                // shared steps below.
                if (theme.backgroundType == 3) {
                    // A downloaded package's theme: its resources are loaded, as the theme store does.
                    Context packageContext = ThemeUtils.createPackageContext(theme.downloadUrl);
                    // If the package context can't be made, the tap does nothing: nothing is
                    // cleared, saved or broadcast.
                    if (packageContext == null) {
                        return;
                    }
                    // The old resources are cleared before the new ones are set. The custom
                    // background path is emptied so it doesn't cover the theme.
                    themeResources.clearResources();
                    fragment.prefs.edit().putString("diy_background_path", "").apply();
                    themeResources.setResources(new APKRescourceUtil(packageContext));
                    AppSettings.setCurrentThemePackageName(theme.downloadUrl);
                    ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                } else {
                    themeResources.clearResources();
                }
                // The static id is set before the rebind so that notifyDataSetChanged moves the
                // highlight. The id is saved as a decimal string; sortOrder 12 becomes "12".
                LocalThemeFragment.selectedThemeId = theme.sortOrder;
                KeyboardDefaults.saveKeyboardThemeId(String.valueOf(theme.sortOrder), fragment.prefs, android.os.Build.VERSION.SDK_INT);
                KeyboardViewCleaner.clean();
                // The update-theme broadcast is sent only after the new id has been saved.
                v.getContext().sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                notifyDataSetChanged();
            }
        });
    }
}
