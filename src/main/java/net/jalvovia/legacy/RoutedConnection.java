package net.jalvovia.legacy;

import httpcore.InetConnection;
import net.soltezo.HttpRoute;

@Deprecated
public interface RoutedConnection extends InetConnection {

    /**
     * Returns the HttpRoute this connection is associated with.
     */
    HttpRoute getRoute();
}
