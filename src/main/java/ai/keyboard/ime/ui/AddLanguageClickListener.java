/*
 * Moves a locale row from the not-yet-added list into the active list when its add control is
 * tapped. It saves the enabled locale set, stores a timestamp keyed by the locale, and starts a
 * dictionary download when a dictionary matches. The lists and preferences belong to the adapter's
 * owning activity, so this listener changes that shared state and then refreshes the adapter.
 */
package ai.keyboard.ime.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;

import app.dict.DictDownloader;
import app.model.LocaleComparator;

import com.android.inputmethod.latin.DictionaryUnpacker;

public final class AddLanguageClickListener implements View.OnClickListener {
    public final SubtypeAdapter adapter;
    public final LocaleComparator item;
    public final int position;
    public final InputMethodSubtype subtype;

    public AddLanguageClickListener(SubtypeAdapter adapter, LocaleComparator item, int position, InputMethodSubtype subtype) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.subtype = subtype;
    }

    @Override
    public void onClick(View v) {
        // A rank of 1 marks the item as added; the remove listener sets -1 for the opposite move.
        item.rank = 1;
        adapter.activity.availableSubtypes.add(item);

        // Here position indexes the undownloaded list; with a null list or an out-of-range
        // position nothing is removed, but the item has still been added above.
        if (adapter.activity.undownloadedSubtypes != null && position < adapter.activity.undownloadedSubtypes.size()) {
            adapter.activity.undownloadedSubtypes.remove(position);
        }

        String locale = subtype.getLocale();
        if (!adapter.activity.enabledLocales.contains(locale)) {
            adapter.activity.enabledLocales.add(locale);
        }

        SharedPreferences.Editor e = adapter.activity.prefs.edit();
        e.putStringSet("subtype_local_set", adapter.activity.enabledLocales);
        // The current time is stored under the locale string itself as the key; the remove
        // listener deletes that same key.
        e.putLong(locale, System.currentTimeMillis());
        e.apply();

        // 查找支持的语言：先完整匹配，再按下划线前的语言代码匹配，找不到则为 null
        String lang = DictionaryUnpacker.dictionaryFor(this.item.subtype.getLocale());

        // The lookup above reads the item's subtype locale rather than this listener's subtype;
        // with no match only the lists and preferences change.
        if (lang != null) {
            DictDownloader.downloadDict(adapter.activity.getApplicationContext(), lang);
        }


        // Refreshes after both the list move and the preference write, so the row redraws in its
        // new place.
        adapter.notifyDataSetChanged();
    }
}
