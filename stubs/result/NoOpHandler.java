// Stand-in for the result handler that does nothing (called members only).
package result;

public final class NoOpHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
