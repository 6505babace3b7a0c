// Stand-in for the empty coroutine context (called members only).
package coroutines;

public final class EmptyContext implements CoroutineContextIface {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object get(ContinuationInterceptorKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, FoldFunction operation) {
        return initial;
    }
}
