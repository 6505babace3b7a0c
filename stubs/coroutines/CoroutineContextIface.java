// Stand-in for a Kotlin coroutines internal: a coroutine context (called members only).
package coroutines;

public interface CoroutineContextIface {
    Object get(Object key);

    Object fold(Object initial, FoldFunction operation);
}
