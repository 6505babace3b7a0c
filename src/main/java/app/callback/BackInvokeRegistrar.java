package app.callback;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers back callbacks at overlay priority.
 */
public abstract class BackInvokeRegistrar {
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Registers at priority 1000000, the platform's overlay priority, so this callback runs
        // before callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
