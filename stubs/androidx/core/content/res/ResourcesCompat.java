// Stand-in for androidx.core's ResourcesCompat (called members only).
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    public static class FontCallback {
        public static void a(FontCallback callback, Typeface typeface) {
        }
    }
}
