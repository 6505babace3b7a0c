// Stand-in for a shrunk Guava service delegate that reports its owner's lifecycle (called members only).
package com.google.common.util.concurrent;

public class f_2 {
    public AbstractExecutionThreadService b;
    private volatile boolean running;

    public boolean isRunning() {
        return running;
    }

    public void notifyStarted() {
        running = true;
    }

    public void notifyStopped() {
        running = false;
    }

    public void notifyFailed(Throwable cause) {
        running = false;
    }
}
