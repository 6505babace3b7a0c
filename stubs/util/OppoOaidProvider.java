// Stand-in for the OPPO OAID service: not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

public final class OppoOaidProvider extends VariantOaidProvider {
    public OppoOaidProvider(Context context) {
        super(context);
    }
}
