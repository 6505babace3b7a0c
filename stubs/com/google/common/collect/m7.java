// Stand-in for Guava's shrunk SortedLists key-present behavior (called members only).
package com.google.common.collect;

import java.util.Comparator;
import java.util.List;

public interface m7 {
    int a(Comparator comparator, Object key, List list, int foundIndex);
}
