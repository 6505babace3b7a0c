// Stand-in for a shrunk Guava ClosingFuture with its close state (called members only).
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class z0 {
    private final AtomicReference<A0> state = new AtomicReference<>(A0.WILL_CLOSE);

    public void a() {
    }

    public boolean c(A0 expected, A0 update) {
        return state.compareAndSet(expected, update);
    }
}
