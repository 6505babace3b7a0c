// Stand-in for a shrunk Guava util.concurrent cancellable handle (called members only).
package com.google.common.util.concurrent;

public interface z_2 {
    void cancel();

    boolean isCancelled();
}
