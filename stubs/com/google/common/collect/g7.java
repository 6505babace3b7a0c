// Stand-in for Guava's shrunk SortedLists key-absent behavior (called members only).
package com.google.common.collect;

public interface g7 {
    int a(int insertionPoint);
}
