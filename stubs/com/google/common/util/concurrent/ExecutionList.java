// Stand-in for Guava's ExecutionList (called members only).
package com.google.common.util.concurrent;

public final class ExecutionList {
    public void execute() {
    }
}
