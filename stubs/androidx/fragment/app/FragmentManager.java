// Stand-in for androidx.fragment's FragmentManager (called members only).
package androidx.fragment.app;

import android.util.Log;

public class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public static void c(FragmentManager manager) {
    }
}
