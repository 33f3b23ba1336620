/*
 * Draws an indeterminate circular spinner that animates by calling invalidate at the end of every
 * onDraw. In the first phase a half-transparent disc grows one pixel per frame, then a transparent
 * hole grows inside it until only a thin ring is left. cycleCount counts the frames spent at that
 * ring size. Once cycleCount is positive, a solid arc in color also rotates 4 degrees per frame
 * while its sweep grows and shrinks in steps of 6 degrees. setBackgroundColor is overridden so the
 * requested background becomes the spinner color and the view's own background stays transparent.
 */
package ai.keyboard.ime.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.FileCopier;

public class ProgressBarCircularIndeterminate extends CustomView {
   public int color;
   public float circleRadius;
   public float clearRadius;
   public int cycleCount;
   public boolean fillFinished;
   public int arcSweep;
   public int arcStart;
   public float rotation;
   public int lastArcStart;

   public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.color = Color.parseColor("#1E88E5");
      this.circleRadius = 0.0F;
      this.clearRadius = 0.0F;
      this.cycleCount = 0;
      this.fillFinished = false;
      this.arcSweep = 1;
      this.arcStart = 0;
      this.rotation = 0.0F;
      this.lastArcStart = 0;
      this.setAttributes(attrs);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (!this.fillFinished) {
         // Uses integer halves of the width; e.g. a 64 px wide view needs about 32 frames before
         // the disc is full.
         if (this.circleRadius < this.getWidth() / 2) {
            Paint onPaint = new Paint();
            onPaint.setAntiAlias(true);
            // Alpha 128 with color's red, green and blue channels, so the disc is a
            // half-transparent version of color.
            onPaint.setColor(Color.argb(128, color >> 16 & 255, color >> 8 & 255, color & 255));
            this.circleRadius = this.circleRadius >= this.getWidth() / 2 ? this.getWidth() / 2.0F : circleRadius + 1.0F;
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.circleRadius, onPaint);
         } else {
            // Drawing into an off-screen bitmap lets the CLEAR circle cut a hole in this disc
            // only, not in what the canvas already holds.
            Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bCanvas = new Canvas(b);
            Paint onPaint = new Paint();
            onPaint.setAntiAlias(true);
            onPaint.setColor(Color.argb(128, color >> 16 & 255, color >> 8 & 255, color & 255));
            bCanvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.getHeight() / 2, onPaint);
            Paint clearViewed = new Paint();
            clearViewed.setAntiAlias(true);
            clearViewed.setColor(this.getResources().getColor(android.R.color.transparent));
            clearViewed.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // For the first 50 frames at ring size, the hole stops at the half-width minus a
            // dpToPx(4) inset, leaving a ring. After that it grows to the full half-width, erasing
            // the disc and setting fillFinished.
            if (cycleCount >= 50) {
               this.clearRadius = this.clearRadius >= this.getWidth() / 2 ? this.getWidth() / 2.0F : clearRadius + 1.0F;
            } else {
               this.clearRadius = this.clearRadius >= (this.getWidth() / 2 - FileCopier.dpToPx(4.0F, this.getResources())) ? this.getWidth() / 2.0F - FileCopier.dpToPx(4.0F, this.getResources()) : clearRadius + 1.0F;
            }

            bCanvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.clearRadius, clearViewed);
            canvas.drawBitmap(b, 0.0F, 0.0F, new Paint());
            if (this.clearRadius >= (this.getWidth() / 2 - FileCopier.dpToPx(4.0F, this.getResources()))) {
               this.cycleCount++;
            }

            if (this.clearRadius >= this.getWidth() / 2) {
               this.fillFinished = true;
            }
         }
      }

      if (this.cycleCount > 0) {
         // While the arc's start is at its cycle base, the sweep grows by 6 per frame. Once the
         // sweep reaches 290, or the start has moved, the start advances 6 and the sweep shrinks
         // 6, so the tail chases the head. Traced from sweep 1, the start passes base plus 290
         // after 49 shrinking frames, exactly when the sweep is back to 1, and a new cycle begins
         // there.
         if (this.arcStart == this.lastArcStart) {
            this.arcSweep += 6;
         }

         if (this.arcSweep >= 290 || this.arcStart > this.lastArcStart) {
            this.arcStart += 6;
            this.arcSweep -= 6;
         }

         if (this.arcStart > this.lastArcStart + 290) {
            this.lastArcStart = this.arcStart;
            this.arcSweep = 1;
         }

         this.rotation += 4.0F;
         canvas.rotate(this.rotation, getWidth() / 2, getHeight() / 2);
         Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas bCanvas = new Canvas(b);
         Paint onPaint = new Paint();
         onPaint.setAntiAlias(true);
         onPaint.setColor(this.color);
         bCanvas.drawArc(new RectF(0.0F, 0.0F, getWidth(), getHeight()), this.arcStart, this.arcSweep, true, onPaint);
         Paint clearViewed = new Paint();
         clearViewed.setAntiAlias(true);
         clearViewed.setColor(this.getResources().getColor(android.R.color.transparent));
         clearViewed.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
         // Clearing a circle inset by dpToPx(4) leaves only an arc-shaped band along the edge.
         bCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - FileCopier.dpToPx(4.0F, this.getResources()), clearViewed);
         canvas.drawBitmap(b, 0.0F, 0.0F, new Paint());
      }

      // Requests another frame unconditionally, so the animation runs for as long as the view is
      // drawn.
      invalidate();
   }

   public void setAttributes(AttributeSet attrs) {
      this.setMinimumHeight(FileCopier.dpToPx(32.0F, this.getResources()));
      this.setMinimumWidth(FileCopier.dpToPx(32.0F, this.getResources()));
      // android:background is tried first as a resource and then as a raw color int, falling back
      // to the default blue. An int value equal to -1 counts as unset. Every path ends in
      // setBackgroundColor, which turns the value into the spinner color.
      int bgResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
      if (bgResId != -1) {
         this.setBackgroundColor(this.getResources().getColor(bgResId));
      } else {
         int bgColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
         if (bgColor != -1) {
            this.setBackgroundColor(bgColor);
         } else {
            this.setBackgroundColor(Color.parseColor("#1E88E5"));
         }
      }
   }

   @Override
   public void setBackgroundColor(int color) {
      // The real background is forced transparent. When enabled, enabledColor receives the
      // previous spinner color before the argument replaces it.
      super.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
      if (this.isEnabled()) {
         enabledColor = this.color;
      }

      this.color = color;
   }
}
