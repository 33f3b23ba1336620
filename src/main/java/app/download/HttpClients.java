/*
 * Holds two shared static HTTP clients created at class load: an asynchronous one for threads with
 * a Looper, and a blocking synchronous one for threads without.
 */
package app.download;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

public final class HttpClients {
    public static AsyncHttpClient asyncClient;
    public static SyncHttpClient syncClient;

    static {
        // Both clients get the same 20000 ms timeout.
        asyncClient = new AsyncHttpClient();
        syncClient = new SyncHttpClient();
        asyncClient.setTimeout(20000);
        syncClient.setTimeout(20000);
    }

}
