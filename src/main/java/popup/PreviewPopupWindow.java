package popup;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The guide over the AI trial screen: it tells how to ask the AI; a tap closes it.
 */
public final class PreviewPopupWindow extends PopupWindow {
    public final View parentView;
    public PreviewPopupListener listener;

    public PreviewPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.ai_preview_guide_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentView = activity.getWindow().getDecorView();
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
