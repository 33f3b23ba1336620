/*
 * Deprecated client connection contract adding socket binding, opening for an HttpHost with
 * HttpParams, secure or not, and socket and security queries.
 */
package net.jalvovia.legacy;

import java.net.Socket;

import httpcore.BaseConnection;
import httpcore.HttpHost;
import httpcore.InetConnection;
import params.HttpParams;

@Deprecated
public interface HttpClientConnection extends BaseConnection, InetConnection {
    void bind(Socket socket);

    boolean isSecure();

    void openConnection(HttpParams params, boolean secure);

    Socket getSocket();

    void openSocket(Socket socket, HttpHost host, boolean secure, HttpParams params);
}
