// Stand-in for androidx.lifecycle's DispatchQueue (called members only).
package androidx.lifecycle;

public final class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable runnable) {
    }
}
