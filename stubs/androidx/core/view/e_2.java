// Stand-in for androidx.core's ContentInfo.Builder helpers (called members only).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class e_2 {
    public static ContentInfo.Builder e(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder f(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }

    public static void h() {
    }

    public static void i(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void j(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void k(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void l(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void n(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}
