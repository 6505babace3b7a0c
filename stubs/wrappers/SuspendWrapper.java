// Stand-in for a Kotlin coroutines internal: the continuation wrapping a block for the empty context.
package wrappers;

import callbacks.ResultCallback;
import coroutines.Continuation;
import functions.SuspendBlock;

public final class SuspendWrapper implements Continuation {
    public SuspendWrapper(SuspendBlock block, ResultCallback receiver, ResultCallback completion) {
    }
}
