/*
 * Runs a content query that a CancelToken can abort. The token's CancellationSignal is made lazily
 * under a lock on the token, so concurrent callers share one signal. A token already marked
 * canceled yields a pre-canceled signal. A cancellation reported by the resolver surfaces as
 * CanceledException.
 */
package app.cursor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import app.cancel.CancelToken;
import app.cancel.CanceledException;

public final class CancellableQuery {

    public static Cursor query(ContentResolver resorver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, CancelToken cancelToken) {
        try {
            CancellationSignal signal = null;
            if (cancelToken != null) {
                synchronized (cancelToken) {
                    // Only the first query on a token creates the signal; later queries reuse it,
                    // so canceling it later aborts every query sharing the token.
                    if (cancelToken.signal == null) {
                        cancelToken.signal = new CancellationSignal();
                        // Without this, a token canceled before its first query would never reach
                        // the new signal.
                        if (cancelToken.canceled)
                            cancelToken.signal.cancel();
                    }
                    signal = cancelToken.signal;
                }
            }

            return resorver.query(uri, projection, selection,
                    selectionArgs, sortOrder, signal);
        }  catch (Exception ex) {
            // Other exceptions are rethrown unchanged.
            if (ex instanceof OperationCanceledException) {
                throw new CanceledException();
            } else {
               throw ex;
            }
        }
    }
}
