// Stand-in for an androidx.fragment per-operation transition info (called members only).
package androidx.fragment.app;

public final class k_2 {
    public SpecialEffectsController.Operation getOperation() {
        return null;
    }
}
