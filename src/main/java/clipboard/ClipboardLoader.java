/*
 * Reads every saved clipboard item on whatever thread runs it, then hands the list to the UI
 * thread, which builds a fresh adapter and layout manager for the keyboard's prompt list and swaps
 * them in.
 */
package clipboard;

import ai.keyboard.ime.AiApp;

import adapter.MultiTypeAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.prompt.ClipboardAdapter;
import app.prompt.TaskRunner;

import com.android.inputmethod.latin.InputView;

import data.ClipboardItem;

import java.util.List;

/**
 * Loads the clipboard history off the main thread and shows it in the keyboard's list. kind 1 is
 * that list.
 */
public final class ClipboardLoader implements Runnable {
    public final InputView inputView;
    public final int kind;

    public ClipboardLoader(InputView inputView, int kind) {
        this.inputView = inputView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read on the calling thread; the list is final so the UI runnable can capture it.
        final List<ClipboardItem> items = AiApp.getDatabase().clipboardDao().getAll();
        // Views may only be touched on the UI thread, so all list changes happen inside this
        // runnable.
        TaskRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                // The item type must be registered before setItems, or the adapter has no way to
                // bind ClipboardItem rows.
                adapter.register(ClipboardItem.class, new ClipboardAdapter(inputView.latinIme, inputView.themeDrawables));
                adapter.setItems(items);
                inputView.promptRecyclerView.setLayoutManager(new LinearLayoutManager(inputView.getContext()));
                inputView.promptRecyclerView.setAdapter(adapter);
            }
        });
    }
}
