/*
 * Applies the layout chosen in the language dialog. It reads the checked radio button's text and
 * closes the dialog. If the choice differs from the item's current label, it stores the choice on
 * the item, refreshes the list, and saves a rebuilt list of enabled subtypes under a preference
 * key. That list keeps every enabled subtype of other locales and appends one new subtype for the
 * item's locale with the chosen layout in lower case.
 */
package ai.keyboard.ime.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.RadioButton;

import ai.keyboard.ime.ui.LanguageSettingActivity.SubtypeAdapter;

import app.model.LocaleComparator;
import app.status.SubtypeFactory;
import app.util.InputMethodUtils;

import java.util.ArrayList;

// 给键盘的一个国家语言加上布局
public final class LanguageDialogOkListener implements View.OnClickListener {

    public final SubtypeAdapter adapter;
    public final RadioButton qwertyButton;
    public final RadioButton qwertzButton;
    public final RadioButton otherButton;
    public final AlertDialog dialog;
    public final LocaleComparator item;

    public LanguageDialogOkListener(SubtypeAdapter adapter, RadioButton qwertyButton, RadioButton qwertzButton, RadioButton otherButton, AlertDialog dialog, LocaleComparator item) {
        this.adapter = adapter;
        this.qwertyButton = qwertyButton;
        this.qwertzButton = qwertzButton;
        this.otherButton = otherButton;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String layoutName;

        // When neither of the first two buttons is checked, the third button's text is used as the
        // fallback.
        if (qwertyButton.isChecked()) {
            layoutName = qwertyButton.getText().toString();
        } else if (qwertzButton.isChecked()) {
            layoutName = qwertzButton.getText().toString();
        } else {
            layoutName = otherButton.getText().toString();
        }

        // The dialog closes before any saving, so it also closes when nothing changes.
        dialog.cancel();

        if (!TextUtils.isEmpty(layoutName)) {
            // An empty label counts as QWERTY, matching the dialog's preselection, so choosing
            // QWERTY for an unlabeled item saves nothing.
            String curLabel = TextUtils.isEmpty(item.label) ? "QWERTY" : item.label;

            // Case is ignored, so a label that differs from the button text only in case is not
            // rewritten.
            if (!layoutName.equalsIgnoreCase(curLabel)) {
                item.label = layoutName;
                adapter.activity.adapter.notifyDataSetChanged();

                // 保存自定义输入样式
                InputMethodSubtype[] subtypes = InputMethodUtils.getEnabledSubtypes(adapter.activity.self);
                ArrayList<InputMethodSubtype> list = new ArrayList<>();

                for (int i = 0; i < subtypes.length; i++) {
                    InputMethodSubtype subtype = subtypes[i];
                    // Dropping every subtype of this locale first means the appended one replaces
                    // its old layout instead of adding a second entry. Example: with enabled
                    // subtypes for locales A and B, changing B's layout keeps A's entry and
                    // appends a new B, so there are still two entries.
                    if (!subtype.getLocale().equals(item.subtype.getLocale())) {
                        list.add(subtype);
                    }
                }

                // The layout name is lower-cased, so button text QWERTZ is stored as qwertz.
                list.add(SubtypeFactory.create(item.subtype.getLocale(), layoutName.toLowerCase(), true, true));
                subtypes = list.toArray(new InputMethodSubtype[list.size()]);

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(adapter.activity.self);
                String serialized = SubtypeFactory.toSettingString(subtypes);
                prefs.edit().putString("custom_input_styles", serialized).apply();
                return;
            }
        }
    }
}
