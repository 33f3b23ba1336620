/*
 * Opens a dialog for picking one locale row's keyboard layout and preselects the radio button that
 * matches the row's current label. It then hands the three buttons, the dialog and the item to an
 * OK listener, which applies the choice when its text is tapped.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;

import app.model.LocaleComparator;

// 键盘布局选择
public final class LanguageDialogClickListener implements View.OnClickListener {
    public final SubtypeAdapter adapter;
    public final LocaleComparator item;

    public LanguageDialogClickListener(SubtypeAdapter adapter, LocaleComparator item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(adapter.activity.self).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The custom layout is installed after show(), so it takes the place of the content the
        // dialog sets up when it is first shown.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.ai_language_setting_dialog);

        RadioButton rb01 = window.findViewById(R.id.rb_foto_language_dialog_1);
        RadioButton rb02 = window.findViewById(R.id.rb_foto_language_dialog_2);
        RadioButton rb03 = window.findViewById(R.id.rb_foto_language_dialog_3);

        // A missing label counts as QWERTY. Any label other than QWERTY or QWERTZ selects the
        // third button; a saved layout comes back as "Qwertz", so case doesn't count.
        String label = (TextUtils.isEmpty(item.label)) ? "QWERTY" : item.label;
        if (TextUtils.isEmpty(label)) {
            rb01.setChecked(true);
        } else if (label.equalsIgnoreCase("QWERTY")) {
            rb01.setChecked(true);
        } else if (label.equalsIgnoreCase("QWERTZ")) {
            rb02.setChecked(true);
        } else {
            rb03.setChecked(true);
        }

        // A text view, not a dialog button, commits the choice; its listener reads which radio
        // button is checked at the moment of the tap, not at the moment the dialog opened.
        TextView ok = window.findViewById(R.id.tv_foto_language_dialog_ok);
        ok.setOnClickListener(new LanguageDialogOkListener(adapter, rb01, rb02, rb03, dialog, item));
    }
}
