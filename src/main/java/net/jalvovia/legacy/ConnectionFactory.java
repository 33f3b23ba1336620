/*
 * Deprecated factory interface whose single method supplies a new HttpConnection.
 */
package net.jalvovia.legacy;

@Deprecated
public interface ConnectionFactory {
    HttpConnection newInstance();
}
