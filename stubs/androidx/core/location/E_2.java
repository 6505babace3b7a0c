// Stand-in for an androidx.core LocationManagerCompat GNSS status transport (called members only).
package androidx.core.location;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class E_2 {
    public GnssStatus.Callback a;
    public Executor b;
}
