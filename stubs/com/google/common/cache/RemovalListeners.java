// Stand-in for Guava's RemovalListeners (called members only).
package com.google.common.cache;

public final class RemovalListeners {
    public static void b(RemovalListener listener, RemovalNotification notification) {
    }
}
