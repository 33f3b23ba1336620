package app.download;

import http.AsyncClient;
import http.SyncClient;

public final class HttpClients {
    public static AsyncClient asyncClient;
    public static SyncClient syncClient;

    static {
        // Both clients get the same 20000 timeout, set before configure runs.
        asyncClient = new AsyncClient();
        syncClient = new SyncClient();
        asyncClient.setTimeout(20000);
        syncClient.setTimeout(20000);
        asyncClient.configure();
        syncClient.configure();
    }

}
