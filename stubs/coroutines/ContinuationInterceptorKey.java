// Stand-in for the context key of the continuation interceptor (called members only).
package coroutines;

public final class ContinuationInterceptorKey {
    public static final ContinuationInterceptorKey KEY = new ContinuationInterceptorKey();
}
