// Stand-in for an androidx.core LocationManagerCompat cancellable location listener (called members only).
package androidx.core.location;

import android.location.Location;

public final class r_2 {
    public Runnable f;

    public void onLocationChanged(Location location) {
    }
}
