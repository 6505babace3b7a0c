// Stand-in for Guava's ClosingFuture state enum (referenced constants only).
package com.google.common.util.concurrent;

public enum A0 {
    WILL_CLOSE,
    CLOSING,
    CLOSED
}
