// Stand-in for Guava's MoreExecutors (called members only).
package com.google.common.util.concurrent;

import java.util.concurrent.BlockingQueue;

public final class MoreExecutors {
    public static void c(BlockingQueue queue, ListenableFuture future) {
    }
}
