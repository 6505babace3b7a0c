// Stand-in for an androidx.core LocationManagerCompat listener transport (called members only).
package androidx.core.location;

public final class C_2 {
    public y_2 a;
}
