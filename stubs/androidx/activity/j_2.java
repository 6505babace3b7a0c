// Stand-in for an androidx.activity internal holding a one-shot runnable (called members only).
package androidx.activity;

public final class j_2 {
    public Runnable b;
}
