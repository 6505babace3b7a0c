// Stand-in for androidx.core's ContentInfoCompat.Compat view of a ContentInfo (called members only).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface h_2 {
    Uri a();

    ClipData b();

    int e();

    ContentInfo f();

    Bundle h();

    int l();
}
