// Stand-in for Guava's ListenableFuture (used only as a type by callers).
package com.google.common.util.concurrent;

public interface ListenableFuture {
}
