/*
 * Lists target languages from the language_array resource in a RecyclerView and marks the one
 * whose index is stored under config_key_language_target_index in the settings_config preferences,
 * with index 0 as the default. Each array entry becomes a LanguageItem holding its name, its index
 * and whether it is selected. The items are rendered through a MultiTypeAdapter with
 * LanguageAdapter registered for that class.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.FinishClickListener;
import app.ui.LanguageAdapter;
import app.ui.LanguageItem;

public class TargetLanguageSettingActivity extends Activity {
   public ImageView                backButton;
   public RecyclerView             languageList;
   public String[]                 languageNames;
   public java.util.ArrayList<LanguageItem> languageItems = new java.util.ArrayList<>();
   public MultiTypeAdapter adapter;

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      // Window features must be requested before setContentView, and the custom title layout can
      // only be set after it.
      this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.ai_language_setting);
      this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ai_theme_more_title);
      this.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.bkcolor));

      this.backButton = (ImageView) findViewById(R.id.iv_foto_theme_more_back);
      final TextView title = (TextView) this.findViewById(R.id.tv_foto_theme_more_title);
      title.setText(R.string.ai_setting_index_language);
      this.backButton.setOnClickListener(new FinishClickListener(TargetLanguageSettingActivity.this));

      this.languageList = (RecyclerView) this.findViewById(R.id.recyclerview_foto_language);
      this.languageNames = getResources().getStringArray(R.array.language_array);

      adapter = new MultiTypeAdapter();
      adapter.register(LanguageItem.class, new LanguageAdapter());

      SharedPreferences sp = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
      // If the stored index is outside the array, no item is marked as selected.
      int currentIndex = sp.getInt("config_key_language_target_index", 0);

      for (int i = 0; i < languageNames.length; i++) {
         // The item's index equals its position in the array, matching how the stored index is
         // compared.
         languageItems.add(new LanguageItem(languageNames[i], i, i == currentIndex));
      }

      this.languageList.setLayoutManager(new LinearLayoutManager(this));
      adapter.setItems(languageItems);
      this.languageList.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }
}
