/*
 * Stand-in for the platform's old com.android.internal.util.Predicate, which Fresco 0.9 (the last
 * Fresco served with its OkHttp 2 backend) uses and which newer Android versions no longer have.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
