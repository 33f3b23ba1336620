/*
 * Shows a long toast with the given message over the save listener's activity. SavePromptRunnable
 * runs its save on a background thread and posts this runnable once the prompt is stored.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.AddPromptActivity;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    public final String message;
    public final AddPromptActivity.SaveClickListener owner;
    public ShowToastRunnable(AddPromptActivity.SaveClickListener saveClickListener, String message) {
        this.owner = saveClickListener;
        this.message = message;
    }
    @Override
    public final void run() {
        // Posted to the main thread because it touches UI.
        Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
