// Stand-in for a Kotlin coroutines internal: the context key of the continuation interceptor.
package coroutines;

public final class ContinuationInterceptorKey {
    public static final ContinuationInterceptorKey KEY = new ContinuationInterceptorKey();
}
