// Stand-in for a Kotlin coroutines internal: the empty coroutine context.
package coroutines;

public final class EmptyContext implements CoroutineContextIface {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Object fold(Object initial, FoldFunction operation) {
        return initial;
    }
}
