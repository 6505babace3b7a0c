// Stand-in for a Kotlin internal: a failed result holding its exception.
package result;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
