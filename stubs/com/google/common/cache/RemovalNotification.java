// Stand-in for Guava's RemovalNotification (used only as a type by callers).
package com.google.common.cache;

public class RemovalNotification {
}
