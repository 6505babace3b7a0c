// Stand-in for the base of compiled suspend lambdas (called members only).
package continuations;

import coroutines.Continuation;
import coroutines.CoroutineContextIface;

public abstract class ContinuationImplBase implements Continuation {
    public CoroutineContextIface context;
    public Continuation intercepted;
}
