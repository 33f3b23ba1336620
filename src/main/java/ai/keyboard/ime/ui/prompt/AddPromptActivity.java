/*
 * Screen for writing a new prompt or editing one: a title field, a content field, a back icon that
 * finishes the activity, and a save action. An "item" extra fills the fields in and is kept as
 * editedItem. Saving checks both fields, builds a new PromptItem that carries over editedItem's
 * sortOrder, and hands it to SavePromptRunnable through TaskRunner.
 */
package ai.keyboard.ime.ui.prompt;

import app.prompt.SavePromptRunnable;
import app.prompt.TaskRunner;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.model.PromptItem;

import app.databinding.AbstractPromptEditBinding;

public class AddPromptActivity extends Activity {
    public static final int DEFAULT_FLAG = 0;
    public AbstractPromptEditBinding binding;
    /** The prompt being edited, or null for a new one. */
    public PromptItem editedItem;

    /**
     * Lets the layout extend under the status bar and makes the bar transparent. A null activity
     * or window is skipped.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        // Sets the layout through data binding and returns the generated binding that holds the
        // views.
        binding = (AbstractPromptEditBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_prompt);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.saveText.setOnClickListener(new SaveClickListener());
        // An "item" extra pre-fills the fields. Saving builds a new item with id -1 and type
        // "customer" that takes the edited one's place.
        if (getIntent().hasExtra("item")) {
            PromptItem item = (PromptItem) getIntent().getSerializableExtra("item");
            editedItem = item;
            binding.promptTitleEdit.setText(item.title);
            binding.promptContentEdit.setText(item.content);
        }
    }

    /**
     * Saves the prompt when both fields are filled.
     */
    public final class SaveClickListener implements View.OnClickListener {
        /**
         * Gives SavePromptRunnable, which receives this listener, a way to reach the enclosing
         * activity.
         */
        public final AddPromptActivity activity = AddPromptActivity.this;

        @Override
        public void onClick(View v) {
            // The title is checked first, so when both fields are empty only the title message is
            // shown.
            if (TextUtils.isEmpty(binding.promptTitleEdit.getText().toString())) {
                Toast.makeText(AddPromptActivity.this, R.string.prompt_title_not_empty, Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(binding.promptContentEdit.getText().toString())) {
                Toast.makeText(AddPromptActivity.this, R.string.prompt_content_not_empty, Toast.LENGTH_LONG).show();
            } else {
                PromptItem item = new PromptItem(-1, binding.promptTitleEdit.getText().toString(), binding.promptContentEdit.getText().toString(), "customer");
                // Copying sortOrder keeps an edited prompt in its place. A new prompt keeps
                // whatever order the constructor gives.
                if (editedItem != null) {
                    item.sortOrder = editedItem.sortOrder;
                }
                TaskRunner.execute(new SavePromptRunnable(this, item));
            }
        }
    }
}
