// Stand-in for a coroutine completion that takes a result (called members only).
package callbacks;

import coroutines.CoroutineContextIface;

public abstract class ResultCallback {
    public CoroutineContextIface context;

    public abstract void resumeWith(Object result);
}
