// Stand-in for the Kotlin null check of a captured value (called members only).
package app.internal;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
