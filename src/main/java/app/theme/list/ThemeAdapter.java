package app.theme.list;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeGroup;
import app.ui.LocalThemeFragment;

import com.android.inputmethod.keyboard.KeyboardDefaults;
import com.android.inputmethod.keyboard.KeyboardViewCleaner;

import java.util.ArrayList;
import java.util.List;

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
        rows.clear();
        for (Object group : groups) {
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
                LocalThemeFragment.selectedThemeId = theme.sortOrder;
                KeyboardDefaults.saveKeyboardThemeId(String.valueOf(theme.sortOrder), fragment.prefs, android.os.Build.VERSION.SDK_INT);
                KeyboardViewCleaner.clean();
                notifyDataSetChanged();
            }
        });
    }
}
