// Stand-in for an androidx.core LocationManagerCompat listener registration (called members only).
package androidx.core.location;

import android.location.LocationListener;

public final class y_2 {
    public LocationListener b;
}
