/*
 * Inflates the stickers layout into this view and sends taps on its delete key to the listener set
 * through setEventListener. Until a listener is set, taps on the key do nothing.
 */
package ai.keyboard.ime.ui.stickers;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The stickers panel of the keyboard: its delete key removes text before the cursor.
 */
public final class NewEmojiView extends LinearLayout {
    public EventListener eventListener;

    public NewEmojiView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ai_stickers_layout, this, true);
        findViewById(R.id.back_space).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener arrives after construction, so it may still be missing when the key
                // is tapped.
                if (eventListener != null) {
                    eventListener.onDelete();
                }
            }
        });
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public interface EventListener {
        void onDelete();
    }
}
