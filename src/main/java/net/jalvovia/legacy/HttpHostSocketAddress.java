/*
 * InetSocketAddress that also carries the HttpHost it belongs to; the host is null-checked on
 * construction.
 */
package net.jalvovia.legacy;

import app.util.AppUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import httpcore.HttpHost;

@Deprecated
public final class HttpHostSocketAddress extends InetSocketAddress {

    public final HttpHost httpHost;

    public HttpHostSocketAddress(HttpHost httpHost, InetAddress inetAddress, int port) {
        super(inetAddress, port);
        AppUtils.checkNotNull(httpHost, "HTTP host");
        this.httpHost = httpHost;
    }

    @Override
    public final String toString() {
        return this.httpHost.hostName + ":" + this.getPort();
    }
}
