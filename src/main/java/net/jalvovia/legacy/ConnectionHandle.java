/*
 * Handle over a connection that callers either release or mark broken.
 */
package net.jalvovia.legacy;

public interface ConnectionHandle {
    void release();

    void markBroken();
}
