// Stand-in for the Honor advertising-id SDK's service connection (called member only; the service is not on this device).
package com.hihonor.ads.identifier;

import android.os.IBinder;

public final class b {
    public static void a(b connection, IBinder binder) {
    }
}
