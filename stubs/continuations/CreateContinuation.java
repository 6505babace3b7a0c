// Stand-in for a Kotlin coroutines internal: a suspend block that creates its own continuation.
package continuations;

import callbacks.ResultCallback;
import coroutines.Continuation;

public interface CreateContinuation {
    Continuation create(Object receiver, ResultCallback completion);
}
