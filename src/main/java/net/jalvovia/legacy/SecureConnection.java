package net.jalvovia.legacy;

import javax.net.ssl.SSLSession;

import httpcore.BaseConnection;
import httpcore.InetConnection;

public interface SecureConnection extends BaseConnection, InetConnection {

    /**
     * Exposes the SSLSession of this connection.
     */
    SSLSession getSslSession();
}
