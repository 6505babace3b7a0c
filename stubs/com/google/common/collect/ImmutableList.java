// Stand-in for Guava's ImmutableList (used only as a type by callers).
package com.google.common.collect;

public abstract class ImmutableList {
}
