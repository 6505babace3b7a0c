package app.core;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short toast on the current ActivityNavigator activity when run. Post it to the UI
 * thread.
 */
public final class ToastTask implements Runnable {
    public final String message;

    public ToastTask(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        final Activity activity = ActivityNavigator.getActivity();
        final Toast toast = Toast.makeText(activity, this.message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
