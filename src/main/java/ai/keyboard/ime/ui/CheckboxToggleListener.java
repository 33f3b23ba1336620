/*
 * Flips the row's checkbox when the row is tapped and passes the new checked state to the
 * adapter's enable routine for that locale item.
 */
package ai.keyboard.ime.ui;

import android.view.View;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;
import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeViewHolder;

import app.model.LocaleComparator;

/**
 * 复选框切换监听器
 */
public final class CheckboxToggleListener implements View.OnClickListener {
    public final SubtypeAdapter adapter;
    public final SubtypeViewHolder holder;
    public final LocaleComparator item;

    public CheckboxToggleListener(SubtypeAdapter adapter, SubtypeViewHolder holder, LocaleComparator item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The box is toggled first, so the state read on the next line is already the new one.
        holder.enabledCheckBox.setChecked(!holder.enabledCheckBox.isChecked());
        SubtypeAdapter.setSubtypeEnabled(adapter, holder.enabledCheckBox.isChecked(), item);
    }
}
