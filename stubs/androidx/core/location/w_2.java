// Stand-in for an androidx.core LocationManagerCompat GNSS status registration (called members only).
package androidx.core.location;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class w_2 {
    public GnssStatus.Callback b;
    public Executor c;
}
