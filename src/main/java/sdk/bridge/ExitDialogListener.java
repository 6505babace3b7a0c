/*
 * Dialog click listener that finishes an activity and then kills the current process, whichever
 * button was pressed. Types 0 and 1 cast target directly to Activity. Any other type expects a
 * CompatWrapper whose wrapped field holds the Activity. A target of the wrong kind throws
 * ClassCastException on click.
 */
package sdk.bridge;

import util.CompatWrapper;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public ExitDialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                ((Activity) target).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case 1:
                ((Activity) target).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                ((Activity) ((CompatWrapper) target).wrapped).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
    }
}
