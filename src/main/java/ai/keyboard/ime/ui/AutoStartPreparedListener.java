/*
 * Starts the MediaPlayer as soon as it reports it has finished preparing, so a prepared clip plays
 * with no separate start call.
 */
package ai.keyboard.ime.ui;

import android.media.MediaPlayer;

public final class AutoStartPreparedListener implements MediaPlayer.OnPreparedListener {

    public AutoStartPreparedListener(int resId) {
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
