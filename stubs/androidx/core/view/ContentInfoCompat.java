// Stand-in for androidx.core's ContentInfoCompat (called members only).
package androidx.core.view;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    private final h_2 compat;

    public ContentInfoCompat(h_2 compat) {
        this.compat = compat;
    }

    public ContentInfo toContentInfo() {
        return compat.f();
    }
}
