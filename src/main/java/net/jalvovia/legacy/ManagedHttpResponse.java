/*
 * EntityWrapper that ties a response entity to the ManagedConnection it arrived on, so consuming
 * the content also lets go of the connection. getContent wraps the stream in a ResponseInputStream
 * that reports back to this object, and writeTo releases once writing ends. releaseConnection
 * calls release on the connection once and then clears the field, so later calls do nothing.
 */
package net.jalvovia.legacy;

import app.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;

import entity.EntityWrapper;
import httpcore.HttpEntity;
import util.MathUtils;

@Deprecated
public final class ManagedHttpResponse extends EntityWrapper implements ConnectionHandle {

    public final boolean reusable;
    public ManagedConnection connection;

    public ManagedHttpResponse(HttpEntity response, ManagedConnection connection, boolean reusable) {
        super(response);
        AppUtils.checkNotNull(connection, "Connection");
        this.connection = connection;
        this.reusable = reusable;
    }

    @Override
    public final void writeTo(OutputStream outStream) {
        super.writeTo(outStream);
        ensureConsumed();
    }

    /**
     * Ensures that the entity content is fully consumed and the connection is released.
     */
    private void ensureConsumed() {
        // A null connection means it was already released, so repeated calls return at once.
        if (connection == null) return;
        try {
            if (reusable) {
                // the entire content has to be consumed before the connection can be re-used
                MathUtils.closeQuietly(wrappedEntity);
                connection.shutdown();
            } else {
                connection.close();
            }
        } finally {
            // Runs even if close or shutdown throws, so the connection field is cleared either
            // way.
            releaseConnection();
        }
    }

    @Override
    public final boolean isRepeatable() {
        return false;           // no, repeat not possible
    }

    @Override
    public final InputStream getContent() {
        return new ResponseInputStream(wrappedEntity.getContent(), this);
    }

    public final void releaseConnection() {

        final ConnectionHandle localHandle = connection;
        if (localHandle != null) {
            try {
                localHandle.release();
            } finally {
                connection = null;
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void markBroken() {
    }
}
