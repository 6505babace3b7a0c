// Stand-in for kotlinx.coroutines' resume of an intercepted continuation (called members only).
package kotlinx.coroutines.internal;

import coroutines.Continuation;
import result.NoOpHandler;

public final class b {
    public static void c(Continuation continuation, NoOpHandler handler) {
    }
}
