// Stand-in for the continuation that starts a suspend block with no dispatcher (called members only).
package wrappers;

import callbacks.ResultCallback;
import coroutines.Continuation;
import functions.SuspendBlock;

public final class SuspendWrapper implements Continuation {
    public final SuspendBlock block;
    public final ResultCallback receiver;
    public final ResultCallback completion;

    public SuspendWrapper(SuspendBlock block, ResultCallback receiver, ResultCallback completion) {
        this.block = block;
        this.receiver = receiver;
        this.completion = completion;
    }
}
