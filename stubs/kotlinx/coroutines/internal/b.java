// Stand-in for a kotlinx.coroutines internal: resumes a continuation with a result (called members only).
package kotlinx.coroutines.internal;

import coroutines.Continuation;

public final class b {
    public static void c(Continuation continuation, Object result) {
    }
}
