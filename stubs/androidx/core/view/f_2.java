// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (called members only).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public interface f_2 {
    ContentInfoCompat d();

    void g(ClipData clip);

    void i(int flags);

    void j(Bundle extras);

    void k(Uri linkUri);

    void m(int source);
}
