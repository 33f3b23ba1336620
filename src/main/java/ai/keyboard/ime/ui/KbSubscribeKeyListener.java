/*
 * Consumes the Back key for the dialog it is attached to, so Back cannot dismiss that dialog.
 * Every other key passes through.
 */
package ai.keyboard.ime.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

//监听Back键
public final class KbSubscribeKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return true;
	    }
	    return false;
	}
	
}
