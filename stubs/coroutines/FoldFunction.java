// Stand-in for the fold step that adds one context to another (called members only).
package coroutines;

public final class FoldFunction {
    public final int kind;

    public FoldFunction(int kind) {
        this.kind = kind;
    }
}
