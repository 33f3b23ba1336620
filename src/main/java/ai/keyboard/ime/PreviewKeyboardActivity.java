/*
 * Shows the preview keyboard layout and closes itself on several signals: Back, a tap on the root
 * view, a touch outside the window, a KEYBOARD_HIDDEN broadcast, or the root's visible bottom edge
 * first moving up and then returning to its first measured position. The broadcast receiver is
 * registered in onStart and removed in onStop. While the visible area is shrunk, a launch intent
 * whose toggle_action extra is 100 causes a "switch_emojis_action" broadcast.
 */
package ai.keyboard.ime;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.util.AppSettings;

public class PreviewKeyboardActivity extends Activity {
    public View rootView;
    /**
     * Integer.MIN_VALUE means that no baseline has been measured yet. The first layout pass stores
     * the baseline, and the value is never updated after that.
     */
    public int lastBottom = Integer.MIN_VALUE;
    public boolean wasShrinking = false;
    public RelativeLayout adContainer;
    public PreviewKeyboardHiddenReceiver hiddenReceiver;

    @Override
    public final void onBackPressed(){
        try{
            PreviewKeyboardActivity.this.finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_preview_keyboard_layout);

        adContainer = (RelativeLayout)findViewById(R.id.foto_preview_keyboard_ad);
        hiddenReceiver = new PreviewKeyboardHiddenReceiver();

        rootView = findViewById(R.id.foto_preview_keyboard_rootview);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Trace: first pass bottom 2000 sets the baseline; a later 1200 is below it, so
                // the shrink flag is set; a return to 2000 finishes the activity and removes the
                // listener. A bottom above the baseline does nothing.
                Rect r = new Rect();
                rootView.getGlobalVisibleRect(r);

                if (lastBottom == Integer.MIN_VALUE) {
                    lastBottom = r.bottom;
                } else {
                    if (r.bottom < lastBottom) {
                        Intent intent = PreviewKeyboardActivity.this.getIntent();
                        if (intent != null) {
                            int toggleAction = intent.getIntExtra("toggle_action", 0);
                            if (toggleAction == 100){
                                // This broadcast is sent on every layout pass that is still below
                                // the baseline, so it can be sent more than once.
                                Intent res = new Intent("switch_emojis_action");
                                PreviewKeyboardActivity.this.sendBroadcast(res);
                            }
                        }

                        wasShrinking = true;
                    } else if (r.bottom == lastBottom) {
                        // 如果之前缩小，那么现在高度没变的时候，我所要做的是隐藏这个。
                        if (wasShrinking) {
                            finish();
                            // The listener removes itself so that passes during teardown cannot
                            // call finish again.
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            }
        });
        AppSettings.isRemoveAdMarkSet();

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // removeAllViews runs only when the layout supplied the ad container.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        // By this point onStop has already unregistered the receiver, so only the reference is
        // dropped here.
        hiddenReceiver = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver. Each
        // onStart registration is matched by the onStop unregistration; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        registerReceiver(hiddenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();

        unregisterReceiver(hiddenReceiver);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only touches that the window reports as outside finish the activity; all other touches
        // go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final class PreviewKeyboardHiddenReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // TextUtils.equals accepts a null action, which then simply does not match.
                if (TextUtils.equals(action, "ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN")) {
                    PreviewKeyboardActivity.this.finish();
                }
            }
        }
    }
}
