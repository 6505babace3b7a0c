// Stand-in for Guava's AbstractExecutionThreadService (called members only).
package com.google.common.util.concurrent;

public abstract class AbstractExecutionThreadService {
    public void startUp() throws Exception {
    }

    public abstract void run() throws Exception;

    public void shutDown() throws Exception {
    }
}
