/*
 * Dismiss callback for the paywall's retention dialog; dismissing it triggers no further action.
 */
package ai.keyboard.ime.ui;

import android.content.DialogInterface;

// 监听弹窗关闭
public final class KbSubscribeDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
