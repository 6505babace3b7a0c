// Stand-in for Guava's Callables (called members only).
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class Callables {
    public static void b(Supplier nameSupplier, Runnable task) {
    }
}
