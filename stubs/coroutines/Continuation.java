// Stand-in for a coroutine continuation (called members only).
package coroutines;

public interface Continuation {
}
