/*
 * Reverses the add flow for one locale row. The item goes back into the undownloaded list in
 * sorted order and leaves the available list. Its locale is then dropped from the saved set, along
 * with its timestamp key.
 */
package ai.keyboard.ime.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;

import app.model.LocaleComparator;

import java.util.Collections;

// 移除语言点击事件
public final class RemoveLanguageClickListener implements View.OnClickListener {
    public final SubtypeAdapter adapter;
    public final LocaleComparator item;
    public final int position;
    public final InputMethodSubtype subtype;

    public RemoveLanguageClickListener(SubtypeAdapter adapter, LocaleComparator item, int position, InputMethodSubtype subtype) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.subtype = subtype;
    }

    @Override
    public void onClick(View v) {
        // A rank of -1 marks the item as not added. The sort uses the adapter's comparator, so the
        // item lands in its sorted place rather than at the end.
        item.rank = -1;
        adapter.activity.undownloadedSubtypes.add(item);
        Collections.sort(adapter.activity.undownloadedSubtypes, adapter.emptyItem);

        // Here position indexes the available list, unlike the add listener, where it indexes the
        // undownloaded list.
        adapter.activity.availableSubtypes.remove(position);
        adapter.notifyDataSetChanged();

        String locale = subtype.getLocale();
        if (adapter.activity.enabledLocales.contains(locale)) {
            adapter.activity.enabledLocales.remove(locale);
        }

        SharedPreferences.Editor e = adapter.activity.prefs.edit();
        e.putStringSet("subtype_local_set", adapter.activity.enabledLocales);
        // Removes the per-locale timestamp that the add listener wrote.
        e.remove(locale);
        e.apply();
    }
}
