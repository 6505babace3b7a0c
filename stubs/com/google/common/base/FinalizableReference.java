// Stand-in for Guava's FinalizableReference (used only as a class literal by callers).
package com.google.common.base;

public interface FinalizableReference {
}
