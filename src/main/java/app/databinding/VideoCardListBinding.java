/*
 * Binds a layout of four cards, each with a container, a description text and a ScalableVideoView,
 * so twelve ids map to slots 1 to 12 and the root takes slot 0. Only the four text views and four
 * video views reach the ActivityTutorialsBinding constructor, and the container slots are mapped
 * but dropped. The binding raises a dirty flag on creation and clears it in executeBindings().
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yqritc.scalablevideoview.ScalableVideoView;

import databinding.ActivityTutorialsBinding;

public final class VideoCardListBinding extends ActivityTutorialsBinding {

    /**
     * Each card takes three consecutive slots (container, text, video), so card n's text sits in
     * slot 3n-1 and its video in slot 3n; for card 4 that gives slots 11 and 12.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ll_layout_1, 1);
        sViewIds.put(R.id.tv_desc_1, 2);
        sViewIds.put(R.id.video_1, 3);
        sViewIds.put(R.id.ll_layout_2, 4);
        sViewIds.put(R.id.tv_desc_2, 5);
        sViewIds.put(R.id.video_2, 6);
        sViewIds.put(R.id.ll_layout_3, 7);
        sViewIds.put(R.id.tv_desc_3, 8);
        sViewIds.put(R.id.video_3, 9);
        sViewIds.put(R.id.ll_layout_4, 10);
        sViewIds.put(R.id.tv_desc_4, 11);
        sViewIds.put(R.id.video_4, 12);
    }

    public VideoCardListBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 13, sViewIds));
    }

    private VideoCardListBinding(View root, Object[] views) {
        // Texts for cards 1 to 4 come first, from slots 2, 5, 8 and 11, followed by the videos
        // from slots 3, 6, 9 and 12.
        super(root
                , (TextView) views[2]
                , (TextView) views[5]
                , (TextView) views[8]
                , (TextView) views[11]
                , (ScalableVideoView) views[3]
                , (ScalableVideoView) views[6]
                , (ScalableVideoView) views[9]
                , (ScalableVideoView) views[12]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initial -1 with bit 0 alone, so hasPendingBindings() returns true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
