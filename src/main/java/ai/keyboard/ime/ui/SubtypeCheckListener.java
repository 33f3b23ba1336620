/*
 * Passes the checkbox's state to the adapter's enable routine when the checkbox itself is clicked.
 * Unlike the row toggle listener, it doesn't flip the box, because a checkbox toggles itself
 * before its click listener runs.
 */
package ai.keyboard.ime.ui;

import android.view.View;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;
import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeViewHolder;

import app.model.LocaleComparator;

// CheckBox点击事件
public final class SubtypeCheckListener implements View.OnClickListener {

    public final SubtypeAdapter adapter;
    public final SubtypeViewHolder holder;
    public final LocaleComparator item;

    public SubtypeCheckListener(SubtypeAdapter adapter, SubtypeViewHolder holder, LocaleComparator item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SubtypeAdapter.setSubtypeEnabled(adapter, holder.enabledCheckBox.isChecked(), item);
    }
}
