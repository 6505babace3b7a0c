/*
 * Binds a remote service, asks the RemoteInterfaceCaller to read an identifier string through the
 * binder it gets back, and reports the outcome to an OaidCallback. bindOaidService creates the
 * connection and starts the bind. The system then calls onServiceConnected, which reads the value,
 * reports success or error and unbinds, so each connection serves a single lookup.
 */
package util;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;

public final class OaidServiceConnection implements ServiceConnection {
    public final app.platform.OaidCallback callback;
    public final Context context;
    public final RemoteInterfaceCaller remoteCaller;

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        name.getClassName();
    }

    public OaidServiceConnection(Context context, app.platform.OaidCallback callback, RemoteInterfaceCaller remoteCaller) {
        // Binding through the application context keeps the connection from holding an Activity or
        // another shorter-lived context.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
        this.callback = callback;
        this.remoteCaller = remoteCaller;
    }

    /**
     * Errors never reach the caller: a refused bind or any exception while binding is reported
     * through onOAIDGetError.
     */
    public static void bindOaidService(Context context, Intent intent, app.platform.OaidCallback callback, RemoteInterfaceCaller remoteCaller) {
        OaidServiceConnection serviceConnection = new OaidServiceConnection(context, callback, remoteCaller);
        try {
            // A false return means no service was found to bind.
            if (!serviceConnection.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                throw new app.platform.OaidException("Service binding failed");
            }
            Objects.toString(intent);
        } catch (Exception e) {
            serviceConnection.callback.onOAIDGetError(e);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        componentName.getClassName();
        try {
            try {
                String result = this.remoteCaller.callRemoteInterface(iBinder);
                // A null or empty result counts as a failure and is reported through
                // onOAIDGetError. If onOAIDGetComplete itself throws, the same catch reports that
                // exception through onOAIDGetError too.
                if (result == null || result.length() == 0) {
                    throw new app.platform.OaidException("OAID/AAID acquire failed");
                }
                callback.onOAIDGetComplete(result);
            } catch (Exception e) {
                callback.onOAIDGetError(e);
            }
        } finally {
            // The service is only needed for this single lookup.
            try {
                context.unbindService(this);
                componentName.getClassName();
            } catch (Exception unused) {
            }
        }
    }
}
