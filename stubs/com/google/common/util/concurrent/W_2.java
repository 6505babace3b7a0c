// Stand-in for a shrunk Guava aggregate future (called members only).
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

public class W_2 {
    public void c(ImmutableCollection futures) {
    }

    public void g(int index, ListenableFuture future) {
    }
}
