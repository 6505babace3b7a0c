// Stand-in for the newer OPPO/OnePlus OAID service: not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

public final class OppoNewOaidProvider extends VariantOaidProvider {
    public OppoNewOaidProvider(Context context) {
        super(context);
    }
}
