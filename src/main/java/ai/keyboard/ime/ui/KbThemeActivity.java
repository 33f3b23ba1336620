/*
 * Shows a two-column grid of four fixed keyboard themes under a transparent status bar, with a
 * back icon that closes the screen. onCreate builds the theme list and hands it to a
 * MultiTypeAdapter, which renders each ThemeItem through ThemeItemAdapter.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.MultiTypeAdapter;
import app.databinding.AbstractTitleRecyclerBinding;
import app.ui.SpacingItemDecoration;

import java.util.ArrayList;

import ui.theme.ThemeItem;
import ui.theme.ThemeItemAdapter;

//专题的类
public class KbThemeActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;
	public ArrayList<ThemeItem> themes = new ArrayList<>();
	public AbstractTitleRecyclerBinding binding;

	public MultiTypeAdapter themeAdapter;

	public final void makeStatusBarTransparent(final Activity activity) {
		// Does nothing when the activity or its window is null. Otherwise it lays the content out
		// under the status bar and makes the bar transparent.
		if (null != activity && null != activity.getWindow()) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		makeStatusBarTransparent(this);
		try {
			// Replaces the flags set just above with the light-status-bar flag plus the same
			// fullscreen layout flag. It runs only from API 23, and any failure is ignored.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} catch (Exception e) {
			//ignore error
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_keyboard_theme);
		binding.backIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				finish();
			}
		});

		// theme adapter
		themeAdapter = new MultiTypeAdapter();
		// The ThemeItem binder has to be registered before setItems, or the adapter has no way to
		// render those items.
		themeAdapter.register(ThemeItem.class, new ThemeItemAdapter());
		// recyclerView
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration());
		binding.recyclerView.setLayoutManager(gridLayoutManager);
		binding.recyclerView.setAdapter(themeAdapter);

		// Each item pairs a preview drawable and a name string with two display strings, passed
		// through exactly as written.
		themes.add(new ThemeItem(R.drawable.theme_aurora_white, R.string.ai_theme_aurora_white,
				"778k", "17"));
		themes.add(new ThemeItem(R.drawable.theme_darknessofnight, R.string.ai_theme_darkness_of_night,
				"1,178k", "16"));
		themes.add(new ThemeItem(R.drawable.theme_bright_starry_river, R.string.ai_theme_bright_starry_river,
				"758k", "18"));
		themes.add(new ThemeItem(R.drawable.theme_solar_storm, R.string.ai_theme_solar_storm,
				"1,168k", "19"));
		themeAdapter.setItems(themes);
	}
}
