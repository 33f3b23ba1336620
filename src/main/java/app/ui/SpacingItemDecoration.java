/*
 * Puts a 7dp gap on one side of each grid item according to its position's parity. Even positions
 * get it on the right and odd positions on the left. Both sides swap when the default locale's
 * language code starts with "ar" or "he".
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class SpacingItemDecoration extends
        RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state)
    {

        // A view with no adapter position yields -1, and -1 % 2 is -1 in Java, so such a view
        // takes the odd branch.
        int position = parent.getChildAdapterPosition(view);
        if (position % 2 == 0)
        {
            // for Arabic and HE languages, use LEFT rather than RIGHT
            if (isRtl()) { outRect.left = dpToPx(view.getContext()); }
            else { outRect.right = dpToPx(view.getContext()); }

        }
        else
        {
            // for Arabic and HE languages, use RIGHT rather than LEFT
            if (isRtl()) { outRect.right = dpToPx(view.getContext()); }
            else { outRect.left = dpToPx(view.getContext()); }
        }
    }

    // 7dp in pixels, rounded
    public static int dpToPx(Context context)
    {
        // Example: at density 2.75, 7 × 2.75 = 19.25, plus 0.5 gives 19.75, which truncates to 19
        // px.
        return (int) (7 * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static boolean isRtl()
    {
        try
        {
            // This reads the JVM's default locale, not the view's own layout direction.
            String s = Locale.getDefault().getLanguage().toLowerCase();
            return s.startsWith("ar") || s.startsWith("he");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Any exception while reading the locale is treated as left-to-right.
        return false;
    }
}
