// Stand-in for androidx.fragment's FragmentStrictMode (called members only).
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    public static void a(String fragmentName, Violation violation) {
    }

    public static void b(Policy policy, Violation violation) {
    }

    public static final class Policy {
    }
}
