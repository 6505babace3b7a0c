// Stand-in for a suspend lambda that creates its own continuation (called members only).
package continuations;

import callbacks.ResultCallback;
import coroutines.Continuation;

public interface CreateContinuation {
    Continuation create(ResultCallback receiver, ResultCallback completion);
}
