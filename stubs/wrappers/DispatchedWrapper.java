// Stand-in for a Kotlin coroutines internal: the continuation wrapping a block for a non-empty context.
package wrappers;

import callbacks.ResultCallback;
import coroutines.Continuation;
import coroutines.CoroutineContextIface;
import kotlin.jvm.functions.Function2;

public final class DispatchedWrapper implements Continuation {
    public DispatchedWrapper(ResultCallback receiver, CoroutineContextIface context, Function2 block,
                             ResultCallback completion) {
    }
}
