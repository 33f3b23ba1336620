/*
 * Shows the preview keyboard layout in its own activity and finishes it once the keyboard has come
 * and gone, or on Back, a root tap, an outside touch, or a KEYBOARD_HIDDEN broadcast. A global
 * layout listener compares the root's visible bottom with the first value it measured: a lower
 * bottom marks the keyboard as shown, and a later return to that same bottom ends the activity.
 * When the launch intent carries toggle_action 100, every shrunk pass broadcasts
 * "switch_emojis_action". The hidden-keyboard receiver is live only between onStart and onStop.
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

public class PreviewKeyboardInTabEmojiActivity extends Activity {
    public View rootView;
    /**
     * Integer.MIN_VALUE means that the first layout pass has not run yet; after that pass this
     * holds the baseline bottom for the whole life of the activity.
     */
    public int lastBottom = Integer.MIN_VALUE;
    /**
     * Becomes true on the first pass below the baseline and is never reset, so a pass back at the
     * baseline finishes the activity.
     */
    public boolean wasShrinking = false;
    public RelativeLayout adContainer;
    public PreviewKeyboardInTabEmojiHiddenReceiver hiddenReceiver;

    @Override
    public final void onBackPressed(){
        try{
            PreviewKeyboardInTabEmojiActivity.this.finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_preview_keyboard_layout);

        adContainer = (RelativeLayout)findViewById(R.id.foto_preview_keyboard_ad);
        hiddenReceiver = new PreviewKeyboardInTabEmojiHiddenReceiver();

        rootView = findViewById(R.id.foto_preview_keyboard_rootview);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: baseline 1800, then 1000 (the keyboard is up, so the flag is set), then
                // 1800 again, which finishes the activity. A pass at 1800 before any shrink
                // changes nothing.
                Rect r = new Rect();
                rootView.getGlobalVisibleRect(r);

                if (lastBottom == Integer.MIN_VALUE) {
                    lastBottom = r.bottom;
                } else {
                    if (r.bottom < lastBottom) {
                        Intent intent = PreviewKeyboardInTabEmojiActivity.this.getIntent();
                        if (intent != null) {
                            // A missing extra reads as 0, so only an explicit value of 100 sends
                            // the broadcast.
                            int toggleAction = intent.getIntExtra("toggle_action", 0);
                            if (toggleAction == 100){
                                Intent res = new Intent("switch_emojis_action");
                                PreviewKeyboardInTabEmojiActivity.this.sendBroadcast(res);
                            }
                        }

                        wasShrinking = true;
                    } else if (r.bottom == lastBottom) {
                        // 如果之前缩小，那么现在高度没变的时候，我所要做的是隐藏这个。
                        if (wasShrinking) {
                            finish();
                            // Removing the listener after finish stops any further layout passes
                            // from calling finish again.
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

        // The null check covers a layout that has no ad container view.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        // onStop has already unregistered the receiver before this point, so only the reference is
        // dropped.
        hiddenReceiver = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN");
        // The receiver is registered again on every start, and RECEIVER_NOT_EXPORTED keeps other
        // apps' broadcasts away from it; onStop must undo each registration, or the next
        // unregister would throw.
        registerReceiver(hiddenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();

        unregisterReceiver(hiddenReceiver);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A touch reported outside the window consumes the event and finishes the activity.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final class PreviewKeyboardInTabEmojiHiddenReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Only the KEYBOARD_HIDDEN action finishes the outer activity; any other action,
                // or a null one, is ignored.
                if (TextUtils.equals(action, "ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN")) {
                    PreviewKeyboardInTabEmojiActivity.this.finish();
                }
            }
        }
    }
}
