// Stand-in for a Kotlin internal: the singleton unit value.
package result;

public final class NoOpHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
