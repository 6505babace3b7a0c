// Stand-in for Guava's UnsignedLongs (called members only).
package com.google.common.primitives;

public final class UnsignedLongs {
    public static long remainder(long dividend, long divisor) {
        return Long.remainderUnsigned(dividend, divisor);
    }
}
