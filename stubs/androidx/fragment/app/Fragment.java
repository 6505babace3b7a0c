// Stand-in for androidx.fragment's Fragment (called members only).
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    public static void a(Fragment fragment) {
    }

    public View getView() {
        return null;
    }
}
