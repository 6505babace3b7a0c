// Stand-in for a Kotlin coroutines internal: a context fold operation (called members only).
package coroutines;

public final class FoldFunction {
    public FoldFunction(int kind) {
    }
}
