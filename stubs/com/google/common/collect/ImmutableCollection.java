// Stand-in for Guava's ImmutableCollection (used only as a type by callers).
package com.google.common.collect;

public abstract class ImmutableCollection {
}
