/*
 * Binds rows of a settings list in a RecyclerView. onCreateViewHolder inflates each row and wraps
 * it in a SettingsViewHolder that holds the row's data binding. onBindViewHolder then fills the
 * row from a SettingsItem and attaches new click and switch listeners built from this adapter and
 * the item, so a recycled row never keeps the previous item's handlers.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchItemBaseBinding;

import app.ui.ItemClickListener;
import app.ui.SettingCheckedListener;
import app.ui.SettingsItem;

import adapter.BaseItemAdapter;

public final class SettingsAdapter extends BaseItemAdapter {
    public ItemListener listener;

    /**
     * The home screen hands its KbMainActivity.SettingsItemListener.
     */
    public SettingsAdapter(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
        SettingsItem item = (SettingsItem) obj;
        settingsViewHolder.binding.logoImage.setImageResource(item.iconRes);
        settingsViewHolder.binding.titleText.setText(item.title);
        // Only items whose type equals 8 show the hot badge. The else branch hides the badge
        // again, so a recycled row that showed it does not keep it.
        if (item.type == 8) {
            settingsViewHolder.binding.hotIcon.setVisibility(View.VISIBLE);
        } else {
            settingsViewHolder.binding.hotIcon.setVisibility(View.GONE);
        }
        if (item.hasSwitch) {
            settingsViewHolder.binding.switchToggle.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked, so restoring this item's saved state
            // does not fire the handler left over from the row's previous item.
            settingsViewHolder.binding.switchToggle.setOnCheckedChangeListener(null);
            settingsViewHolder.binding.switchToggle.setChecked(item.checked);
            settingsViewHolder.binding.switchToggle.setOnCheckedChangeListener(new SettingCheckedListener(this, settingsViewHolder, item));
            settingsViewHolder.binding.languageText.setVisibility(View.GONE);
        } else {
            settingsViewHolder.binding.switchToggle.setVisibility(View.GONE);
            settingsViewHolder.binding.languageText.setVisibility(View.VISIBLE);
        }
        // The description is set in both branches, even when its text view is hidden because the
        // row shows a switch.
        settingsViewHolder.binding.languageText.setText(item.description);
        settingsViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SettingsViewHolder(inflater.inflate(R.layout.ai_kb_settings_item, viewGroup, false));
    }

    public interface ItemListener {
    }

    public final class SettingsViewHolder extends RecyclerView.ViewHolder {
        public SwitchItemBaseBinding binding;

        public SettingsViewHolder(View view) {
            super(view);
            binding = (SwitchItemBaseBinding) DataBindingUtil.bind(view);
        }
    }
}
