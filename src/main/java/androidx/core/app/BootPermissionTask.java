package androidx.core.app;

import android.app.Activity;

import app.core.PermissionManager;
import app.sdk.PermissionRequestCode;
import app.sdk.Permissions;

/**
 * Runs on the UI thread for an activity, chosen by kind. Kind 1, after consent: checks the boot
 * permissions and tells the script the result.
 */
public final class BootPermissionTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public BootPermissionTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            PermissionManager manager = PermissionManager.getInstance();
            boolean granted = manager.checkAndRequestPermissions(activity, PermissionRequestCode.BOOT_PERMISSION_REQ.code,
                    Permissions.EMPTY_PERMISSIONS, Permissions.NETWORK_PERMISSIONS);
            manager.sendBootPermissionRet(granted);
        }
    }
}
