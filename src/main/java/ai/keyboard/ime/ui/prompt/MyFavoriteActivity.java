/*
 * List screen for favorite prompts, with a normal mode and a selection mode. onCreate wires the
 * header views to listeners that each get this activity, and builds a SelectableAdapter whose
 * SelectablePrompt rows are bound by FavoritePromptAdapter. It then attaches an ItemTouchHelper
 * driven by SwipeTouchCallback to the RecyclerView and starts a PromptLoader through TaskRunner.
 * setViewsVisible switches the header between the two modes, and a result for request code 3 loads
 * the list again.
 */
package ai.keyboard.ime.ui.prompt;

import app.prompt.TaskRunner;
import app.prompt.SwipeTouchCallback;
import app.prompt.SelectableAdapter;
import app.prompt.PromptLoader;
import app.prompt.FavoriteCloseListener;
import app.prompt.SelectAllListener;
import app.prompt.CancelSelectionListener;
import app.prompt.DeleteSelectedListener;
import app.prompt.SelectablePrompt;
import app.prompt.FavoritePromptAdapter;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.handlers.PolicyAgreeClickListener;
import app.ui.handlers.PolicyDisagreeClickListener;
import app.databinding.MyFavoriteBinding;

import java.util.ArrayList;

import base.BaseActivity;

public class MyFavoriteActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public MyFavoriteBinding binding;
    public ArrayList<SelectablePrompt> favorites;
    public SelectableAdapter adapter;
    public SwipeTouchCallback touchCallback;

    public MyFavoriteActivity() {
        // Created in the constructor, so the list is non-null before onCreate and before any
        // listener or loader touches it.
        this.favorites = new ArrayList<>();
    }

    public final void setTransparentStatusBar(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Switches the header between modes. For example, true hides select-all and disagree and shows
     * delete and cancel; false does the reverse.
     */
    public final void setViewsVisible(boolean isSelectMode) {
        this.binding.selectAllView.setVisibility(!isSelectMode ? View.VISIBLE : View.GONE);
        this.binding.disagreeView.setVisibility(!isSelectMode ? View.VISIBLE : View.GONE);
        this.binding.deleteView.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        this.binding.cancelView.setVisibility(!isSelectMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 triggers a reload. Any other result stops after the superclass call.
        if (3 != requestCode) {
            return;
        }
        // Loads the list the same way onCreate does, with argument 0.
        TaskRunner.execute(new PromptLoader(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        this.binding = (MyFavoriteBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_favorite_layout);
        this.binding.agreeView.setOnClickListener(new PolicyAgreeClickListener(this, 1));
        this.binding.disagreeView.setOnClickListener(new PolicyDisagreeClickListener(this, 1));
        this.binding.closeView.setOnClickListener(new FavoriteCloseListener(this));
        this.binding.selectAllView.setOnClickListener(new SelectAllListener(this));
        this.binding.cancelView.setOnClickListener(new CancelSelectionListener(this));
        this.binding.deleteView.setOnClickListener(new DeleteSelectedListener(this));
        this.adapter = new SelectableAdapter();
        // Rows whose item is a SelectablePrompt are bound by FavoritePromptAdapter, which receives
        // this activity.
        this.adapter.register(SelectablePrompt.class, new FavoritePromptAdapter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.binding.recyclerView.setLayoutManager(manager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The callback is built on the same adapter the RecyclerView shows and is kept in a field,
        // so the ItemTouchHelper's gestures act on these rows.
        this.touchCallback = new SwipeTouchCallback(this.adapter);
        new ItemTouchHelper(this.touchCallback).attachToRecyclerView(this.binding.recyclerView);
        // The first load happens here. onResume does not reload, so later refreshes come only from
        // the request-code-3 result.
        TaskRunner.execute(new PromptLoader(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
