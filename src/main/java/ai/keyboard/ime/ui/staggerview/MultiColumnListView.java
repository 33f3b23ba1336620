package ai.keyboard.ime.ui.staggerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The art panel's list: its entries in two columns.
 */
public final class MultiColumnListView extends GridView {

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }
}
