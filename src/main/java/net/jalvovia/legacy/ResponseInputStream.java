/*
 * InputStream wrapper that hands its connection back once the body ends, the stream is closed, or
 * a read fails. Reads go through isOpen, which throws after close and returns false once the
 * wrapped stream is dropped, so reads then return -1 and available returns 0. At end of stream and
 * on close, the owner's connection is shut down when reusable, closed otherwise, then the owner's
 * releaseConnection runs; without an owner the wrapped stream is just closed. An I/O error during
 * a read calls abort, which marks the connection broken and drops the stream.
 */
package net.jalvovia.legacy;

import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

public final class ResponseInputStream extends InputStream implements ConnectionHandle {

    public final ManagedHttpResponse owner;
    public InputStream wrapped;
    /**
     * Set only by close; afterwards every read and available throws, unlike end of stream, which
     * leaves reads returning -1.
     */
    public boolean closed;

    public ResponseInputStream(InputStream wrapped, ManagedHttpResponse owner) {
        AppUtils.checkNotNull(wrapped, "Wrapped stream");
        this.wrapped = wrapped;
        this.closed = false;
        this.owner = owner;
    }

    public final boolean isOpen() throws IOException {
        if (closed) {
            throw new IOException("Attempted read on closed stream.");
        }
        return wrapped != null;
    }

    @Override
    public final int available() throws IOException {
        int a = 0;
        if (isOpen()) {
            try {
                a = wrapped.available();
            } catch (IOException ex) {
                abort();
                throw ex;
            }
        }
        return a;
    }

    @Override
    public final void close() throws IOException {
        boolean perform = true;
        // Marked closed first, so later reads fail even if releasing throws below.
        closed = true;
        final InputStream stream = wrapped;
        if (stream != null) {
            try {
                final ManagedHttpResponse ccom = this.owner;
                if (ccom != null) {
                    try {
                        final ManagedConnection connection = ccom.connection;
                        if (connection != null) {
                            if (ccom.reusable) {
                                // Sampled before closing the stream, since closing may itself
                                // change the connection's state.
                                final boolean alive = connection.isOpen();
                                try {
                                    stream.close();
                                    ccom.connection.shutdown();
                                } catch (SocketException ex) {
                                    // only rethrown while the connection was still open
                                    if (alive) {
                                        throw ex;
                                    }
                                }
                            } else {
                                connection.close();
                            }
                        }
                    } finally {
                        ccom.releaseConnection();
                    }
                    // With an owner present the owner path has handled the stream, so the plain
                    // close below is skipped.
                    perform = false;
                }
                if (perform) {
                    wrapped.close();
                }
            } finally {
                wrapped = null;
            }
        }
    }

    public final void abort() throws IOException {
        // After abort wrapped is null, so later reads return -1 and a close no longer touches the
        // connection.
        if (wrapped != null) {
            try {
                if (owner != null) {
                    // assume the connection is in a questionable state
                    // and force close-on-release
                    if (owner.connection != null) {
                        owner.connection.markBroken();
                    }
                } else {
                    // Without an owner there is no connection to flag, so the stream is closed
                    // directly.
                    wrapped.close();
                }
            } finally {
                wrapped = null;
            }
        }
    }

    @Override
    public final int read() throws IOException {
        int l = -1;
        if (isOpen()) {
            try {
                l = wrapped.read();
                // A -1 here means end of body and triggers release of the connection.
                afterRead(l);
            } catch (IOException ex) {
                abort();
                throw ex;
            }
        }
        return l;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int l = -1;
        if (isOpen()) {
            try {
                l = wrapped.read(b, off, len);
                afterRead(l);
            } catch (IOException ex) {
                abort();
                throw ex;
            }
        }
        return l;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public final void afterRead(int l) throws IOException {
        final InputStream stream = wrapped;
        // Only the first end-of-stream signal releases, since wrapped is then null; a zero-length
        // read returning 0 does not count as end.
        if (stream != null && l < 0) {
            boolean perform = true;
            try {
                final ManagedHttpResponse ccom = this.owner;
                if (ccom != null) {
                    try {
                        final ManagedConnection connection = ccom.connection;
                        if (connection != null) {
                            if (ccom.reusable) {
                                stream.close();
                                ccom.connection.shutdown();
                            } else {
                                connection.close();
                            }
                        }
                    } finally {
                        ccom.releaseConnection();
                    }
                    perform = false;
                }
                if (perform) {
                    wrapped.close();
                }
            } finally {
                wrapped = null;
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
