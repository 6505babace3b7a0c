// Stand-in for a shrunk Guava in-completion-order future state (used only as a type by callers).
package com.google.common.util.concurrent;

public class e1 {
}
