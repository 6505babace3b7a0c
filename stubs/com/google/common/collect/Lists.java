// Stand-in for Guava's Lists (called members only).
package com.google.common.collect;

import com.google.common.base.Function;
import java.util.AbstractList;
import java.util.List;

/**
 * Lazy mapped view; unlike Guava's, it throws on removal.
 */
public final class Lists {
    public static List transform(List from, Function function) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(from.get(index));
            }

            @Override
            public int size() {
                return from.size();
            }
        };
    }
}
