/*
 * LogListener whose onLog ignores every log it receives.
 */
package app.analytics.queue;

import channels.LogListener;
import ingestion.Log;

public final class NoOpLogListener extends LogListener {
    @Override
    public final void onLog(Log log) {
    }
}
