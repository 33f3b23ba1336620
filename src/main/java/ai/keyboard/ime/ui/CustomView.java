/*
 * Builds a RelativeLayout that swaps its background between a fixed light grey when disabled and a
 * caller-chosen colour when enabled. It also keeps redrawing while a view animation runs. The
 * animation start and end callbacks set a shared flag that onDraw reads.
 */
package ai.keyboard.ime.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {
    public final int disabledColor = Color.parseColor("#E2E2E2");
    /**
     * enabledColor is public and not set here. A caller should assign it before calling
     * setEnabled(true), otherwise the background becomes int colour 0.
     */
    public int enabledColor;
    public boolean animating = false;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Calling invalidate inside onDraw schedules another draw, so the view redraws every frame
        // until onAnimationEnd clears the flag.
        if (animating) {
            invalidate();
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setBackgroundColor(enabledColor);
        } else {
            setBackgroundColor(disabledColor);
        }
        invalidate();
    }


}
