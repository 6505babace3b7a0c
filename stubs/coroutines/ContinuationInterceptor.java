// Stand-in for a Kotlin coroutines internal: the continuation interceptor (called members only).
package coroutines;

public interface ContinuationInterceptor {
    Continuation interceptContinuation(Continuation continuation);
}
