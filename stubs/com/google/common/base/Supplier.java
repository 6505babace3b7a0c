// Stand-in for Guava's Supplier (used only as a type by callers).
package com.google.common.base;

public interface Supplier {
}
