package ai.keyboard.ime.network.chatgpt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Every constructor runs init(), so the paint and the colour exist however the view is inflated.
 * The background thread redraws the view while it is attached to a window.
 */
public class RippleView extends View implements Runnable{
    public Paint paint;
    public int color;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        color = Color.parseColor("#26BC98");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int radius = 0;
        int delta = 20;

        paint.setColor(color);
        // The centre circle is drawn with radius 0, using the paint's default FILL style.
        canvas.drawCircle(cx, cy, 0, paint);

        paint.setStyle(Paint.Style.STROKE);
        int alpha = paint.getAlpha();
        // Each ring sits delta further inside and is 50 alpha steps fainter. With alpha 255 the
        // three rings get 205, 155 and 105. Rings whose radius is not positive are skipped.
        for (int i = 1; i <= 3; i++) {
            int currRadius = radius - i * delta;
            if (currRadius > 0) {
                int currAlpha = alpha - i * 50;
                paint.setAlpha(currAlpha > 0 ? currAlpha : 0);
                canvas.drawCircle(cx, cy, currRadius, paint);
            }
        }
        // Restore the alpha and the style so the next draw starts from the same paint state.
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void run() {
       // Ends once the view is detached, so no thread outlives it.
       while (isAttachedToWindow()){
           postInvalidate();
           SystemClock.sleep(16);
       }
    }
}
