// Stand-in for Guava's RemovalListener (used only as a type by callers).
package com.google.common.cache;

public interface RemovalListener {
}
