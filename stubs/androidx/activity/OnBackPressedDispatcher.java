// Stand-in for androidx.activity's OnBackPressedDispatcher (called members only).
package androidx.activity;

import app.function.Action;

public final class OnBackPressedDispatcher {
    public static final class Api33Impl {
        public static void a(Action onBack) {
            onBack.invoke();
        }
    }
}
