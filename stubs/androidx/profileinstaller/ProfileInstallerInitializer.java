// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (called members only).
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void a(ProfileInstallerInitializer initializer, Context context) {
    }
}
