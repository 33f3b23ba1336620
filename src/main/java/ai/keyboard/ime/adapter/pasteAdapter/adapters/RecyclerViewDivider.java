/*
 * Reserves space around RecyclerView grid cells for divider lines by setting item offsets only;
 * nothing in this class draws the two drawables. Every item gets bottom space equal to the
 * horizontal divider's intrinsic height, and single-span items at odd adapter positions also get
 * space on the right.
 */
package ai.keyboard.ime.adapter.pasteAdapter.adapters;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration
{

    public Drawable verticalDivider;
    public Drawable horizontalDivider;

    /**
     * Both drawables are loaded once here and reused for every offset query.
     */
    public RecyclerViewDivider(Context context )
    {
        this.verticalDivider = context.getResources().getDrawable(R.drawable.clipboard_recyclerview_divider_line);
        this.horizontalDivider = context.getResources().getDrawable(R.drawable.clipboard_recyclerview_divider_line_hor);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // The parent must use a GridLayoutManager; any other layout manager makes this cast throw.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup();

        // single-span items at odd positions also get a divider on their right side
        if(spanSizeLookup.getSpanSize(parent.getChildAdapterPosition(view))==1
                && parent.getChildAdapterPosition(view)%2!=0
                )
        {
            outRect.right = verticalDivider.getIntrinsicHeight();

        }

        // Applied to every item, whatever its span or position.
        outRect.bottom = horizontalDivider.getIntrinsicHeight();
    }
}
