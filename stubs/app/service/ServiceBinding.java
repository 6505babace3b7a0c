// Stand-in for a library service connection that tracks whether it is bound (called members only).
package app.service;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ServiceBinding implements ServiceConnection {
    public Context context;
    public boolean bound;
}
