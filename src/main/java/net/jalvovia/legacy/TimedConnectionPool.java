package net.jalvovia.legacy;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface TimedConnectionPool {
    /**
     * Leases a managed connection, waiting at most connectTimeout in the given unit.
     */
    ManagedConnection leaseConnection(long connectTimeout, TimeUnit tunit);
}
