// Stand-in for androidx.activity's FullyDrawnReporter (called members only).
package androidx.activity;

public class FullyDrawnReporter {
    public static void a(FullyDrawnReporter reporter) {
    }
}
