// Stand-in for Kotlin's null-check intrinsics (called members only).
package app.internal;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
