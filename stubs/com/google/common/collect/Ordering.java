// Stand-in for Guava's Ordering (called members only).
package com.google.common.collect;

import java.util.Comparator;

/**
 * Compares via compareTo; Guava returns one shared instance.
 */
public abstract class Ordering implements Comparator {
    public static Ordering natural() {
        return new Ordering() {
            @Override
            public int compare(Object left, Object right) {
                return ((Comparable) left).compareTo(right);
            }
        };
    }
}
