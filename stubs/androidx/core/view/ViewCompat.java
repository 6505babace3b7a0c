// Stand-in for androidx.core's ViewCompat (called members only).
package androidx.core.view;

import android.view.View;

/**
 * Unlike androidx, this stub does not skip wrapped insets that are null.
 */
public final class ViewCompat {
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.insets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.insets));
    }
}
