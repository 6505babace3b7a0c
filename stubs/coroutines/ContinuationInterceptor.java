// Stand-in for a coroutine continuation interceptor (called members only).
package coroutines;

public interface ContinuationInterceptor {
    Continuation interceptContinuation(Continuation continuation);
}
