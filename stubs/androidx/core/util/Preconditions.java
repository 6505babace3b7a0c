// Stand-in for androidx.core's Preconditions (called members only).
package androidx.core.util;

import java.util.Objects;

public final class Preconditions {
    public static Object checkNotNull(Object reference) {
        return Objects.requireNonNull(reference);
    }
}
