// Stand-in for a Kotlin coroutines internal: a continuation (called members only).
package coroutines;

public interface Continuation {
}
