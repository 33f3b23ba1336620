/*
 * Deprecated connection contract merging routing, SSL session access and the release and
 * markBroken handle with lifecycle operations: binding to an HttpContext, opening along an
 * HttpRoute, parameter and state setters, a timed wait for data, shutdown and close.
 */
package net.jalvovia.legacy;

import java.util.concurrent.TimeUnit;

import httpcore.BaseConnection;
import net.soltezo.HttpRoute;
import params.HttpParams;
import protocol.HttpContext;

@Deprecated
public interface ManagedConnection extends BaseConnection, RoutedConnection, SecureConnection, ConnectionHandle {
    public abstract void bind(HttpContext httpContext, HttpParams httpParams);

    public abstract void open(HttpRoute route, HttpContext context, HttpParams param);

    void setParams(HttpParams params);

    public abstract void waitForData(final long milliseconds, final TimeUnit unit);

    void setState(final Object state);

    @Override
    HttpRoute getRoute();

    void shutdown();

    void close();
}
