// Stand-in for Guava's ClosingFuture (called members only).
package com.google.common.util.concurrent;

/**
 * b closes quietly; provideValueAndCloser does nothing.
 */
public class ClosingFuture {
    public interface ValueAndCloserConsumer {
    }

    public static void provideValueAndCloser(ValueAndCloserConsumer consumer, z0 closingFuture) {
    }

    public static void b(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
