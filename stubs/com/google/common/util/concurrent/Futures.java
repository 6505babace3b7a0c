// Stand-in for Guava's Futures (called members only).
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.ScheduledFuture;

public final class Futures {
    public static void M(e1 state, ImmutableList delegates, int index) {
    }

    public static void N(ScheduledFuture<?> future) {
    }
}
