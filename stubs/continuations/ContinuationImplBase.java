// Stand-in for a Kotlin coroutines internal: the base continuation implementation (called members only).
package continuations;

import coroutines.Continuation;
import coroutines.CoroutineContextIface;

public abstract class ContinuationImplBase implements Continuation {
    public CoroutineContextIface context;
    public Continuation intercepted;
}
