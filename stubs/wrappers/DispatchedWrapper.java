// Stand-in for the continuation that starts a suspend block in a context (called members only).
package wrappers;

import callbacks.ResultCallback;
import coroutines.Continuation;
import coroutines.CoroutineContextIface;
import functions.SuspendBlock;

public final class DispatchedWrapper implements Continuation {
    public final ResultCallback receiver;
    public final CoroutineContextIface context;
    public final SuspendBlock block;
    public final ResultCallback completion;

    public DispatchedWrapper(ResultCallback receiver, CoroutineContextIface context, SuspendBlock block, ResultCallback completion) {
        this.receiver = receiver;
        this.context = context;
        this.block = block;
        this.completion = completion;
    }
}
