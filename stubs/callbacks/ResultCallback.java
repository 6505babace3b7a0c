// Stand-in for a Kotlin coroutines internal: a completion that receives a result (called members only).
package callbacks;

import coroutines.CoroutineContextIface;

public abstract class ResultCallback {
    public CoroutineContextIface context;

    public abstract void resumeWith(Object result);
}
