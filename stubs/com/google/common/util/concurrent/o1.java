// Stand-in for a shrunk Guava JDK-future adapter (called members only).
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public class o1 {
    public ExecutionList b;
    public Future d;
}
