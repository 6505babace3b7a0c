// Stand-in for a Kotlin coroutines internal: the continuation wrapping a block for the empty context.
package wrappers;

import callbacks.ResultCallback;
import coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendWrapper implements Continuation {
    public SuspendWrapper(Function2 block, ResultCallback receiver, ResultCallback completion) {
    }
}
