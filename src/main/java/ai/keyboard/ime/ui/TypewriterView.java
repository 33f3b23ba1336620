/*
 * A text view that holds a full text, a character index and a per-character delay for a typing
 * effect driven by a runnable built with this view and posted on its handler. This class itself
 * only stores that state and removes any pending callbacks when the view is detached.
 */
package ai.keyboard.ime.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.TypewriterRunnable;

public class TypewriterView extends AppCompatTextView {
    public Handler handler = new Handler();
    public TypewriterRunnable runnable = new TypewriterRunnable(this);

    public String fullText;
    public int charIndex;
    public int delay = 40; // 每个字符显示的延迟

    public TypewriterView(Context context) {
        super(context);
    }

    public TypewriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypewriterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    // 清理Handler资源
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the runnable here keeps posted steps from running after the view has left the
        // window.
        handler.removeCallbacks(runnable);
    }
}
