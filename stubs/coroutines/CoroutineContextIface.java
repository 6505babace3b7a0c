// Stand-in for a coroutine context (called members only).
package coroutines;

public interface CoroutineContextIface {
    Object get(ContinuationInterceptorKey key);

    Object fold(Object initial, FoldFunction operation);
}
