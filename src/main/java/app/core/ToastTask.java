package app.core;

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
        Toast.makeText(ActivityNavigator.getActivity(), this.message, Toast.LENGTH_SHORT).show();
    }
}
