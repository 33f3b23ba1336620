/*
 * Builds the keyboard's settings panel from a layout that holds a flipper with the index page and
 * a horizontal strip of preset themes. The constructor reads the saved keyboard layout as the
 * checked theme id, copies the preset themes and wires the index buttons. The listeners and
 * LatinIME are set afterwards through the setters and stay null until then.
 */
package ai.keyboard.ime.ui.SettingIndex;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeRepository;
import app.theme.ui.BackToIndexListener;
import app.theme.ui.OpenMainActivityListener;
import app.theme.ui.ThemeListLayoutListener;
import app.util.AppSettings;

import com.android.inputmethod.latin.LatinIME;

import java.util.LinkedList;

import ui.SettingIndexListener;

/**
 * The keyboard's settings panel: an index page (themes, open the app), and the strip of themes to
 * pick from.
 */
public final class SettingIndexView extends LinearLayout {
    public LatinIME latinIME;
    public final SharedPreferences preferences;
    public int checkedThemeId;
    public final ViewFlipper viewFlipper;
    public final RecyclerView themesRecyclerView;
    public final LinkedList<CustomThemeItem> themeItems;
    public SettingEventListener eventListener;
    public SettingIndexListener settingIndexListener;

    public SettingIndexView(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The saved layout setting must be a decimal number; otherwise parseInt throws and the
        // panel is not built.
        checkedThemeId = Integer.parseInt(AppSettings.getKeyboardLayout());
        // Inflating with attachToRoot true puts the layout inside this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.ai_setting_index_layout, this, true);
        viewFlipper = findViewById(R.id.setting_index_flipper);
        themesRecyclerView = findViewById(R.id.setting_index_themes);
        themesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The LinkedList holds a copy, so changes to themeItems leave the repository's list alone.
        themeItems = new LinkedList<>(ThemeRepository.InstanceHolder.instance.getPresetThemes());
        // The listener is given this view and runs after each layout pass, when the strip has a
        // real height; before layout, getHeight returns 0.
        themesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ThemeListLayoutListener(this));
        findViewById(R.id.setting_index_theme).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Shows the flipper's second child, the theme page.
                viewFlipper.setDisplayedChild(1);
            }
        });
        findViewById(R.id.setting_index_back).setOnClickListener(new BackToIndexListener(this));
        findViewById(R.id.setting_index_open_app).setOnClickListener(new OpenMainActivityListener(this));
    }

    public void setEventListener(SettingEventListener listener) {
        eventListener = listener;
    }

    public void setSettingIndexListener(SettingIndexListener listener) {
        settingIndexListener = listener;
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    public int getCurrentCheckedTheme() {
        return checkedThemeId;
    }

    /** A theme preview's width as a percentage of its height. */
    public double getImageRate() {
        // At 150, a preview 200 pixels high is 300 pixels wide.
        return 150;
    }

    public int getRecyclerViewHeight() {
        return themesRecyclerView.getHeight();
    }

    /**
     * It declares no methods, so it only marks the listener type.
     */
    public interface SettingEventListener {
    }
}
